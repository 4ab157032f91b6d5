/*
 * Implements DownloadingDao on a RoomDatabase and keeps DownloadingEntity rows in the
 * DownloadingEntity table. The constructor builds three reusable statement adapters, one for
 * insert, one for delete and one for update. The suspending write methods hand each adapter a
 * connection inside a write transaction. The two read methods share one SELECT * query: getAllData
 * wraps it in LiveData that reruns when the table changes, while getAllList runs it once on the
 * calling thread. Each row becomes an entity by looking up column indexes by name and then reading
 * the fields in constructor order.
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
import bravibex.db.model.DownloadingEntity

/**
 * Holds the database and the adapters for the life of the DAO. Bind positions and constructor
 * arguments are matched by order, so every SQL column list here must stay in step with the
 * DownloadingEntity fields.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class DownloadingDao_Impl(
  __db: RoomDatabase,
) : DownloadingDao {
  private val __db: RoomDatabase

  /**
   * The SQL is built once, and each insert binds the entity fields into the twelve placeholders in
   * the listed column order.
   */
  private val __insertAdapterOfDownloadingEntity: EntityInsertAdapter<DownloadingEntity>

  private val __deleteAdapterOfDownloadingEntity: EntityDeleteOrUpdateAdapter<DownloadingEntity>

  /**
   * Update rewrites all twelve columns of the matching row, so even a one-field change needs the
   * full entity.
   */
  private val __updateAdapterOfDownloadingEntity: EntityDeleteOrUpdateAdapter<DownloadingEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfDownloadingEntity = object : EntityInsertAdapter<DownloadingEntity>() {
      // INSERT OR ABORT makes a conflicting row, such as a duplicate id, fail the statement
      // instead of replacing the stored row. nullif(?, 0) turns a bound id of 0 into NULL, so 0
      // means no id was supplied, while an id of 5 is stored as 5.
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `DownloadingEntity` (`id`,`downloadId`,`path`,`thumbnail`,`caption`,`profile`,`type`,`title`,`username`,`currentBytes`,`totalBytes`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: DownloadingEntity) {
        // Int fields are widened to Long for binding, and placeholder 1 feeds the nullif in the
        // query.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.downloadId.toLong())
        statement.bindText(3, entity.path)
        statement.bindText(4, entity.thumbnail)
        statement.bindText(5, entity.caption)
        statement.bindText(6, entity.profile)
        statement.bindText(7, entity.type)
        statement.bindText(8, entity.title)
        statement.bindText(9, entity.username)
        statement.bindLong(10, entity.currentBytes.toLong())
        statement.bindLong(11, entity.totalBytes.toLong())
        statement.bindText(12, entity.speed)
      }
    }
    this.__deleteAdapterOfDownloadingEntity = object :
        EntityDeleteOrUpdateAdapter<DownloadingEntity>() {
      // Only the id is used to find the row, and the other fields of the passed entity are
      // ignored. An id with no stored row deletes nothing.
      protected override fun createQuery(): String =
          "DELETE FROM `DownloadingEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadingEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfDownloadingEntity = object :
        EntityDeleteOrUpdateAdapter<DownloadingEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DownloadingEntity` SET `id` = ?,`downloadId` = ?,`path` = ?,`thumbnail` = ?,`caption` = ?,`profile` = ?,`type` = ?,`title` = ?,`username` = ?,`currentBytes` = ?,`totalBytes` = ?,`speed` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadingEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.downloadId.toLong())
        statement.bindText(3, entity.path)
        statement.bindText(4, entity.thumbnail)
        statement.bindText(5, entity.caption)
        statement.bindText(6, entity.profile)
        statement.bindText(7, entity.type)
        statement.bindText(8, entity.title)
        statement.bindText(9, entity.username)
        statement.bindLong(10, entity.currentBytes.toLong())
        statement.bindLong(11, entity.totalBytes.toLong())
        statement.bindText(12, entity.speed)
        // Placeholder 13 is the WHERE key. It holds the same id as placeholder 1, so the row keeps
        // its id and only its other columns change. If no row has that id, nothing is updated.
        statement.bindLong(13, entity.id.toLong())
      }
    }
  }

  /**
   * The false and true flags make this a writable call inside a transaction, and it suspends
   * rather than blocking the caller.
   */
  public override suspend fun add(entity: DownloadingEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfDownloadingEntity.insert(_connection, entity)
  }

  /**
   * Deletes by id through the delete adapter, so the other fields need not match the stored row.
   */
  public override suspend fun delete(entity: DownloadingEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfDownloadingEntity.handle(_connection, entity)
  }

  /**
   * Removes every row in one statement. The use block closes the prepared statement even if step
   * throws.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtDeleteAll: String = "DELETE FROM DownloadingEntity"
    _connection.prepare(_stmtDeleteAll).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun getAllData(): LiveData<List<DownloadingEntity>> {
    val _sql: String = "SELECT * FROM DownloadingEntity"
    // The table name array tells the invalidation tracker which writes should rerun this query, so
    // add, update, delete or deleteAll push a fresh list to active observers. The false flag means
    // the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("DownloadingEntity"), false,
        { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // Indexes are found by name once per run, before the loop, so the SELECT * column order
        // need not match the entity. A missing column throws.
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfCurrentBytes: Int = getColumnIndexOrThrow(_stmt, "currentBytes")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
        // An empty table yields an empty list, not null.
        val _result: MutableList<DownloadingEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadingEntity
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits, so a stored 4294967297 comes back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDownloadId: Int
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId).toInt()
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpProfile: String
          _tmpProfile = _stmt.getText(_columnIndexOfProfile)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpCurrentBytes: Int
          _tmpCurrentBytes = _stmt.getLong(_columnIndexOfCurrentBytes).toInt()
          val _tmpTotalBytes: Int
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes).toInt()
          val _tmpSpeed: String
          _tmpSpeed = _stmt.getText(_columnIndexOfSpeed)
          // Arguments are passed in the constructor's order, which is the same order as the insert
          // columns.
          _item = DownloadingEntity(_tmpId,_tmpDownloadId,_tmpPath,_tmpThumbnail,_tmpCaption,_tmpProfile,_tmpType,_tmpTitle,_tmpUsername,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeed)
          _result.add(_item)
        }
        _result
      }
    })
  }

  public override fun getAllList(): List<DownloadingEntity> {
    val _sql: String = "SELECT * FROM DownloadingEntity"
    // Runs the same query once, read-only and without a transaction, and blocks the calling thread
    // until every row has been read.
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfCurrentBytes: Int = getColumnIndexOrThrow(_stmt, "currentBytes")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
        val _result: MutableList<DownloadingEntity> = mutableListOf()
        // Uses the same row mapping as getAllData, so a change to one copy must also be made to
        // the other.
        while (_stmt.step()) {
          val _item: DownloadingEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDownloadId: Int
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId).toInt()
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpProfile: String
          _tmpProfile = _stmt.getText(_columnIndexOfProfile)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpCurrentBytes: Int
          _tmpCurrentBytes = _stmt.getLong(_columnIndexOfCurrentBytes).toInt()
          val _tmpTotalBytes: Int
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes).toInt()
          val _tmpSpeed: String
          _tmpSpeed = _stmt.getText(_columnIndexOfSpeed)
          _item = DownloadingEntity(_tmpId,_tmpDownloadId,_tmpPath,_tmpThumbnail,_tmpCaption,_tmpProfile,_tmpType,_tmpTitle,_tmpUsername,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeed)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Writes through the update adapter inside a transaction, and the entity's id selects which row
   * is rewritten.
   */
  public override suspend fun update(entity: DownloadingEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfDownloadingEntity.handle(_connection, entity)
  }

  public companion object {
    /**
     * Returns an empty list because no type converters are needed: every field binds directly as a
     * Long or as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
