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

import bravibex.db.model.UsersRubikaEntity;

@Dao
public interface UsersRubikaDao {
    /**
     * Newest first by id, and observers are notified of every change to the table.
     */
    @Query("SELECT * FROM usersRubika ORDER BY id DESC")
    public LiveData<List<UsersRubikaEntity>> getAllData();

    /**
     * A one-time suspend read with the same order.
     */
    @Query("SELECT * FROM usersRubika ORDER BY id DESC")
    public Object getAll(Continuation<? super List<UsersRubikaEntity>> continuation);

    @Insert
    public Object add(UsersRubikaEntity usersRubikaEntity, Continuation<? super Unit> continuation);

    @Delete
    public Object delete(UsersRubikaEntity usersRubikaEntity, Continuation<? super Unit> continuation);

    /**
     * Removes all stored users.
     */
    @Query("DELETE FROM usersRubika")
    public Object deleteAll(Continuation<? super Unit> continuation);

    @Update
    public Object update(UsersRubikaEntity usersRubikaEntity, Continuation<? super Unit> continuation);
}
