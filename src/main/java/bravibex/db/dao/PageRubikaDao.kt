package bravibex.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bravibex.db.model.PageRubikaEntity;

@Dao
public interface PageRubikaDao {
    /**
     * A blocking read in table order; keep it off the main thread.
     */
    @Query("SELECT * FROM PageRubikaEntity")
    public fun getAllData(): List<PageRubikaEntity>

    /**
     * The suspend form of the same query.
     */
    @Query("SELECT * FROM PageRubikaEntity")
    public suspend fun getAllList(): List<PageRubikaEntity>

    /**
     * If no row matches, Room yields null for a single-entity return type.
     */
    @Query("SELECT * FROM PageRubikaEntity WHERE pageId = :id")
    public suspend fun getPageRubikaEntity(id: String): PageRubikaEntity?

    /**
     * Returns true when at least one row has this pageId; it is a blocking call.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM PageRubikaEntity WHERE pageId = :id)")
    public fun checkExist(id: String): Boolean

    @Insert
    public suspend fun add(pageRubikaEntity: PageRubikaEntity)

    @Delete
    public suspend fun delete(pageRubikaEntity: PageRubikaEntity)

    @Update
    public suspend fun update(pageRubikaEntity: PageRubikaEntity)

    @Query("DELETE FROM PageRubikaEntity")
    public suspend fun deleteAll()
}
