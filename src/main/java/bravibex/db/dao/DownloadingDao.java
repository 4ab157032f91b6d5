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

import bravibex.db.model.DownloadingEntity;

@Dao
public interface DownloadingDao {
    /**
     * Newest first, assuming ids increase with each insert.
     */
    @Query("SELECT * FROM downloading ORDER BY id DESC")
    public LiveData<List<DownloadingEntity>> getAllData();

    /**
     * A blocking read with the same order, so it must not be called on the main thread.
     */
    @Query("SELECT * FROM downloading ORDER BY id DESC")
    public List<DownloadingEntity> getAllList();

    @Insert
    public Object add(DownloadingEntity downloadingEntity, Continuation<? super Unit> continuation);

    @Delete
    public Object delete(DownloadingEntity downloadingEntity, Continuation<? super Unit> continuation);

    /**
     * Empties the whole downloading table.
     */
    @Query("DELETE FROM downloading")
    public Object deleteAll(Continuation<? super Unit> continuation);

    @Update
    public Object update(DownloadingEntity downloadingEntity, Continuation<? super Unit> continuation);
}
