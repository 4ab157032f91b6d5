package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bravibex.db.model.CacheRubikaEntity;

@Dao
public interface CacheRubikaDao {

    /**
     * No ORDER BY clause, so row order is not defined; observers get a new list whenever the table
     * changes.
     */
    @Query("SELECT * FROM CacheRubikaEntity")
    public fun getAllData(): LiveData<List<CacheRubikaEntity>>

    /**
     * The same query, but a blocking one-time read, so it must not run on the main thread.
     */
    @Query("SELECT * FROM CacheRubikaEntity")
    public fun getAllList(): List<CacheRubikaEntity>

    @Insert
    public suspend fun add(cacheRubikaEntity: CacheRubikaEntity)

    @Delete
    public suspend fun delete(cacheRubikaEntity: CacheRubikaEntity)

    @Update
    public suspend fun update(cacheRubikaEntity: CacheRubikaEntity)

    /**
     * Clears every row in the table; the suspend form runs off the main thread.
     */
    @Query("DELETE FROM CacheRubikaEntity")
    public suspend fun deleteAll()
}
