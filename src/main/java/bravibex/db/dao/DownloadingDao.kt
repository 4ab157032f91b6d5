package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bravibex.db.model.DownloadingEntity;

@Dao
public interface DownloadingDao {
    /**
     * Newest first, assuming ids increase with each insert.
     */
    @Query("SELECT * FROM DownloadingEntity ORDER BY id DESC")
    public fun getAllData(): LiveData<List<DownloadingEntity>>

    /**
     * A blocking read with the same order, so it must not be called on the main thread.
     */
    @Query("SELECT * FROM DownloadingEntity ORDER BY id DESC")
    public fun getAllList(): List<DownloadingEntity>

    @Insert
    public suspend fun add(downloadingEntity: DownloadingEntity)

    @Delete
    public suspend fun delete(downloadingEntity: DownloadingEntity)

    /**
     * Empties the whole downloading table.
     */
    @Query("DELETE FROM DownloadingEntity")
    public suspend fun deleteAll()

    @Update
    public suspend fun update(downloadingEntity: DownloadingEntity)
}
