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

import bravibex.db.model.DownloadsEntity;

@Dao
public interface DownloadsDao {
    /**
     * Oldest first by id, the opposite order to DownloadingDao.
     */
    @Query("SELECT * FROM downloads ORDER BY id ASC")
    public LiveData<List<DownloadsEntity>> getAllData();
    /**
     * A blocking read with the same ascending order; keep it off the main thread.
     */
    @Query("SELECT * FROM downloads ORDER BY id ASC")
    public List<DownloadsEntity> getAllList();
    @Insert
    public Object add(DownloadsEntity downloadsEntity, Continuation<? super Unit> continuation);
    @Delete
    public Object delete(DownloadsEntity downloadsEntity, Continuation<? super Unit> continuation);
    @Update
    public Object update(DownloadsEntity downloadsEntity, Continuation<? super Unit> continuation);
    /**
     * Removes every row from downloads.
     */
    @Query("DELETE FROM downloads")
    public Object deleteAll(Continuation<? super Unit> continuation);
}
