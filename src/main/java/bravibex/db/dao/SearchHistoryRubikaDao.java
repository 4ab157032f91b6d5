package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import bravibex.db.model.SearchHistoryEntity;

@Dao
public interface SearchHistoryRubikaDao {

    /**
     * The most recent entries come first, assuming Auto_ID increases with each insert.
     */
    @Query("SELECT * FROM searchHistory Order By Auto_ID DESC")
    public LiveData<List<SearchHistoryEntity>> getAllData();

    @Insert
    public Object add(SearchHistoryEntity searchHistoryEntity, Continuation<? super Unit> continuation);

    @Delete
    public Object delete(SearchHistoryEntity searchHistoryEntity, Continuation<? super Unit> continuation);

    /**
     * Clears the whole search history.
     */
    @Query("DELETE FROM searchHistory")
    public Object deleteAll(Continuation<? super Unit> continuation);
}
