package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bravibex.db.model.ChartUnfollowYabEntity;

@Dao
public interface ChartUnfollowYabDao {

    /**
     * No ORDER BY clause, so row order is not guaranteed.
     */
    @Query("SELECT * FROM ChartUnfollowYabEntity")
    public fun getAll(): LiveData<List<ChartUnfollowYabEntity>>
    @Insert
    public suspend fun add(chartUnfollowYabEntity: ChartUnfollowYabEntity)
    /**
     * Inserts every entity in a single call.
     */
    @Insert
    public suspend fun addAll(chartUnfollowYabEntities: List<ChartUnfollowYabEntity>)
    @Delete
    public suspend fun delete(chartUnfollowYabEntity: ChartUnfollowYabEntity)
    @Update
    public suspend fun update(chartUnfollowYabEntity: ChartUnfollowYabEntity)
    @Query("DELETE FROM ChartUnfollowYabEntity")
    public suspend fun deleteAll()
    /**
     * Removes only the given rows by primary key, unlike deleteAll, which empties the table.
     */
    @Delete
    public suspend fun deleteAllItem(chartUnfollowYabEntities: List<ChartUnfollowYabEntity>)
}
