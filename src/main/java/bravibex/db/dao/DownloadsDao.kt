package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bravibex.db.model.DownloadsEntity;

@Dao
public interface DownloadsDao {
    /**
     * Oldest first by id, the opposite order to DownloadingDao.
     */
    @Query("SELECT * FROM DownloadsEntity ORDER BY id ASC")
    public fun getAllData(): LiveData<List<DownloadsEntity>>
    /**
     * A blocking read with the same ascending order; keep it off the main thread.
     */
    @Query("SELECT * FROM DownloadsEntity ORDER BY id ASC")
    public fun getAllList(): List<DownloadsEntity>
    @Insert
    public suspend fun add(downloadsEntity: DownloadsEntity)
    @Delete
    public suspend fun delete(downloadsEntity: DownloadsEntity)
    @Update
    public suspend fun update(downloadsEntity: DownloadsEntity)
    /**
     * Removes every row from DownloadsEntity.
     */
    @Query("DELETE FROM DownloadsEntity")
    public suspend fun deleteAll()
}
