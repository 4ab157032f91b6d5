package bravibex.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import bravibex.db.model.PageRubikaEntity;

@Dao
public interface PageRubikaDao {
    /**
     * A blocking read, most viewed first; keep it off the main thread.
     */
    @Query("SELECT * FROM pageRubika ORDER BY viewCount DESC")
    public List<PageRubikaEntity> getAllData();

    /**
     * The suspend form of the same query with the same ordering.
     */
    @Query("SELECT * FROM pageRubika ORDER BY viewCount DESC")
    public Object getAllList(Continuation<? super List<PageRubikaEntity>> continuation);

    /**
     * If no row matches, Room yields null for a single-entity return type.
     */
    @Query("SELECT * FROM pageRubika WHERE account_id = :id")
    public Object getPageRubikaEntity(String id, Continuation<? super PageRubikaEntity> continuation);

    /**
     * Returns true when at least one row has this account_id; it is a blocking call.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM pageRubika WHERE account_id = :id)")
    public boolean checkExist(String id);

    @Insert
    public Object add(PageRubikaEntity pageRubikaEntity, Continuation<? super Unit> continuation);

    @Delete
    public Object delete(PageRubikaEntity pageRubikaEntity, Continuation<? super Unit> continuation);

    @Update
    public Object update(PageRubikaEntity pageRubikaEntity, Continuation<? super Unit> continuation);

    @Query("DELETE FROM pageRubika")
    public Object deleteAll(Continuation<? super Unit> continuation);
}
