package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import bravibex.db.model.CacheRubikaEntity;

@Dao
public interface CacheRubikaDao {

    /**
     * The most viewed entries come first, and observers get a new list whenever the table changes.
     */
    @Query("SELECT * FROM cachePageRubika ORDER BY viewCount DESC")
    public LiveData<List<CacheRubikaEntity>> getAllData();

    /**
     * Same ordering, but a blocking one-time read, so it must not run on the main thread.
     */
    @Query("SELECT * FROM cachePageRubika ORDER BY viewCount DESC")
    public List<CacheRubikaEntity> getAllList();

    @Insert
    public Object add(CacheRubikaEntity cacheRubikaEntity, Continuation<? super Unit> continuation);

    @Delete
    public Object delete(CacheRubikaEntity cacheRubikaEntity, Continuation<? super Unit> continuation);

    @Update
    public Object update(CacheRubikaEntity cacheRubikaEntity, Continuation<? super Unit> continuation);

    /**
     * Clears every row in the table; the suspend form runs off the main thread.
     */
    @Query("DELETE FROM cachePageRubika")
    public Object deleteAll(Continuation<? super Unit> continuation);
}
