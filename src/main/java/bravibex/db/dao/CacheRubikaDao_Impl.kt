/*
 * Room DAO implementation for CacheRubikaEntity rows made of id, uri and mime. Insert, delete and
 * update each use a statement adapter built once in init. These writes run as suspend calls inside
 * a write transaction through performSuspending. Reads come either as LiveData that is requeried
 * when the table changes or as a blocking list, and both map rows the same way.
 */
package bravibex.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import bravibex.db.model.CacheRubikaEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CacheRubikaDao_Impl(
  __db: RoomDatabase,
) : CacheRubikaDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCacheRubikaEntity: EntityInsertAdapter<CacheRubikaEntity>

  private val __deleteAdapterOfCacheRubikaEntity: EntityDeleteOrUpdateAdapter<CacheRubikaEntity>

  private val __updateAdapterOfCacheRubikaEntity: EntityDeleteOrUpdateAdapter<CacheRubikaEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCacheRubikaEntity = object : EntityInsertAdapter<CacheRubikaEntity>() {
      // nullif turns an id of 0 into NULL so SQLite assigns a new row id. An entity with id 0 gets
      // the next id, while one with id 5 keeps 5. OR ABORT makes a duplicate id fail with a
      // constraint error.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `CacheRubikaEntity` (`id`,`uri`,`mime`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CacheRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.uri)
        statement.bindText(3, entity.mime)
      }
    }
    this.__deleteAdapterOfCacheRubikaEntity = object :
        EntityDeleteOrUpdateAdapter<CacheRubikaEntity>() {
      // Matches on id alone and ignores the other fields. If no row has that id, nothing is
      // deleted.
      protected override fun createQuery(): String = "DELETE FROM `CacheRubikaEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CacheRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfCacheRubikaEntity = object :
        EntityDeleteOrUpdateAdapter<CacheRubikaEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CacheRubikaEntity` SET `id` = ?,`uri` = ?,`mime` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CacheRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.uri)
        statement.bindText(3, entity.mime)
        statement.bindLong(4, entity.id.toLong())
      }
    }
  }

  /**
   * The flags mean not read-only and inside a transaction, so the insert commits or rolls back as
   * a whole.
   */
  public override suspend fun add(entity: CacheRubikaEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfCacheRubikaEntity.insert(_connection, entity)
  }

  public override suspend fun delete(entity: CacheRubikaEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfCacheRubikaEntity.handle(_connection, entity)
  }

  /**
   * A single step runs the delete. It empties the table but keeps the table itself.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM CacheRubikaEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun getAllData(): LiveData<List<CacheRubikaEntity>> {
    val _tables: Array<String> = arrayOf("CacheRubikaEntity")
    // The query reruns whenever CacheRubikaEntity is invalidated by a write while the LiveData is
    // observed. It is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(_tables, false) { _connection ->
      val _sql: String = "SELECT * FROM CacheRubikaEntity"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _result: MutableList<CacheRubikaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CacheRubikaEntity
          val _tmpId: Int
          // The stored long is narrowed to Int, so a value outside the Int range would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          _item = CacheRubikaEntity(_tmpId,_tmpUri,_tmpMime)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override fun getAllList(): List<CacheRubikaEntity> {
    val _sql: String = "SELECT * FROM CacheRubikaEntity"
    // Runs on the calling thread, read-only and outside a transaction. The result is a snapshot
    // that does not follow later changes.
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _result: MutableList<CacheRubikaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CacheRubikaEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          _item = CacheRubikaEntity(_tmpId,_tmpUri,_tmpMime)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * The row count from handle is discarded. An entity whose id matches no row changes nothing.
   */
  public override suspend fun update(entity: CacheRubikaEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfCacheRubikaEntity.handle(_connection, entity)
  }

  public companion object {
    /**
     * No converters are required because every column is a plain Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
