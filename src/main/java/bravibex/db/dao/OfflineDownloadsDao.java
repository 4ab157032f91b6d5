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

import bravibex.db.model.OfflineDownloadsEntity;

@Dao
public interface OfflineDownloadsDao {

    /**
     * No ORDER BY clause, so list order is not defined.
     */
    @Query("SELECT * FROM offlineDownloads")
    public LiveData<List<OfflineDownloadsEntity>> getAllData();
    @Insert
    public Object add(OfflineDownloadsEntity downloadsEntity, Continuation<? super Unit> continuation);
    @Delete
    public Object delete(OfflineDownloadsEntity downloadsEntity, Continuation<? super Unit> continuation);
    @Update
    public Object update(OfflineDownloadsEntity downloadsEntity, Continuation<? super Unit> continuation);
    /**
     * Empties the offlineDownloads table.
     */
    @Query("DELETE FROM offlineDownloads")
    public Object deleteAll(Continuation<? super Unit> continuation);
}
