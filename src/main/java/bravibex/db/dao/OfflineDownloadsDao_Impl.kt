package bravibex.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import bravibex.db.model.OfflineDownloadsEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OfflineDownloadsDao_Impl(
  __db: RoomDatabase,
) : OfflineDownloadsDao {
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<OfflineDownloadsEntity>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<OfflineDownloadsEntity>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<OfflineDownloadsEntity>
  init {
    this.db = __db
    this.insertAdapter = object : EntityInsertAdapter<OfflineDownloadsEntity>() {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `OfflineDownloadsEntity` (`id`,`path`,`mime`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SQLiteStatement, entity: OfflineDownloadsEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.path)
        statement.bindText(3, entity.mime)
      }
    }
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<OfflineDownloadsEntity>() {
      public override fun createQuery(): String =
          "DELETE FROM `OfflineDownloadsEntity` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: OfflineDownloadsEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<OfflineDownloadsEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `OfflineDownloadsEntity` SET `id` = ?,`path` = ?,`mime` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: OfflineDownloadsEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.path)
        statement.bindText(3, entity.mime)
        statement.bindLong(4, entity.id.toLong())
      }
    }
  }

  public override suspend fun add(entity: OfflineDownloadsEntity): Unit = performSuspending(db,
      false, true) { _connection ->
    insertAdapter.insert(_connection, entity)
  }

  public override suspend fun delete(entity: OfflineDownloadsEntity): Unit = performSuspending(db,
      false, true) { _connection: SQLiteConnection ->
    deleteAdapter.handle(_connection, entity)
  }

  public override suspend fun update(entity: OfflineDownloadsEntity): Unit = performSuspending(db,
      false, true) { _connection: SQLiteConnection ->
    updateAdapter.handle(_connection, entity)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(db, false, true) { _connection: SQLiteConnection ->
    val _sql: String = "DELETE FROM OfflineDownloadsEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun getAllData(): LiveData<List<OfflineDownloadsEntity>> {
    val _tables: Array<String> = arrayOf("OfflineDownloadsEntity")
    return db.invalidationTracker.createLiveData(_tables, false) { _connection: SQLiteConnection ->
      val _sql: String = "SELECT * FROM OfflineDownloadsEntity"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _result: MutableList<OfflineDownloadsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineDownloadsEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          _item = OfflineDownloadsEntity(_tmpId,_tmpPath,_tmpMime)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
