package bravibex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bravibex.db.model.UsersRubikaEntity;

@Dao
public interface UsersRubikaDao {
    /**
     * Newest first by id, and observers are notified of every change to the table.
     */
    @Query("SELECT * FROM UsersRubikaEntity ORDER BY id DESC")
    public fun getAllData(): LiveData<List<UsersRubikaEntity>>

    /**
     * A one-time suspend read with the same order.
     */
    @Query("SELECT * FROM UsersRubikaEntity ORDER BY id DESC")
    public suspend fun getAll(): List<UsersRubikaEntity>

    @Insert
    public suspend fun add(usersRubikaEntity: UsersRubikaEntity)

    @Delete
    public suspend fun delete(usersRubikaEntity: UsersRubikaEntity)

    /**
     * Removes all stored users.
     */
    @Query("DELETE FROM UsersRubikaEntity")
    public suspend fun deleteAll()

    @Update
    public suspend fun update(usersRubikaEntity: UsersRubikaEntity)
}
