package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bravibex.db.model.OfflineDownloadsEntity;

@Dao
public interface OfflineDownloadsDao {

    /**
     * No ORDER BY clause, so list order is not defined.
     */
    @Query("SELECT * FROM OfflineDownloadsEntity")
    public fun getAllData(): LiveData<List<OfflineDownloadsEntity>>
    @Insert
    public suspend fun add(downloadsEntity: OfflineDownloadsEntity)
    @Delete
    public suspend fun delete(downloadsEntity: OfflineDownloadsEntity)
    @Update
    public suspend fun update(downloadsEntity: OfflineDownloadsEntity)
    /**
     * Empties the OfflineDownloadsEntity table.
     */
    @Query("DELETE FROM OfflineDownloadsEntity")
    public suspend fun deleteAll()
}
