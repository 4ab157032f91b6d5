package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import bravibex.db.model.SearchHistoryEntity;

@Dao
public interface SearchHistoryRubikaDao {

    /**
     * The most recent entries come first, assuming id increases with each insert.
     */
    @Query("SELECT * FROM SearchHistoryEntity Order By id DESC")
    public fun getAllData(): LiveData<List<SearchHistoryEntity>>

    @Insert
    public suspend fun add(searchHistoryEntity: SearchHistoryEntity)

    @Delete
    public suspend fun delete(searchHistoryEntity: SearchHistoryEntity)

    /**
     * Clears the whole search history.
     */
    @Query("DELETE FROM SearchHistoryEntity")
    public suspend fun deleteAll()
}
