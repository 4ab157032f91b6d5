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

import bravibex.db.model.ChartUnfollowYabEntity;

@Dao
public interface ChartUnfollowYabDao {

    /**
     * No ORDER BY clause, so row order is not guaranteed.
     */
    @Query("SELECT * FROM chartUnfollowYab")
    public LiveData<List<ChartUnfollowYabEntity>> getAll();
    @Insert
    public Object add(ChartUnfollowYabEntity chartUnfollowYabEntity, Continuation<? super Unit> continuation);
    /**
     * Inserts every entity in a single call.
     */
    @Insert
    public Object addAll(List<ChartUnfollowYabEntity> chartUnfollowYabEntities, Continuation<? super Unit> continuation);
    @Delete
    public Object delete(ChartUnfollowYabEntity chartUnfollowYabEntity, Continuation<? super Unit> continuation);
    @Update
    public Object update(ChartUnfollowYabEntity chartUnfollowYabEntity, Continuation<? super Unit> continuation);
    @Query("DELETE FROM chartUnfollowYab")
    public Object deleteAll(Continuation<? super Unit> continuation);
    /**
     * Removes only the given rows by primary key, unlike deleteAll, which empties the table.
     */
    @Delete
    public Object deleteAllItem(List<ChartUnfollowYabEntity> chartUnfollowYabEntities, Continuation<? super Unit> continuation);
}
