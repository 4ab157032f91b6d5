/*
 * Maps PageRubikaEntity rows to and from a SQLite table for Room, storing the four PageRubika
 * lists as byte blobs. Writes go through the insert, delete and update adapters built in init, or
 * a raw DELETE, each run by performSuspending as a write inside a transaction. Reads prepare a
 * SELECT, look up column positions by name, then rebuild each entity from the row, with
 * ListPageConverter.decompressPages turning blobs back into lists. The converter is shared by
 * every path, so a blob written by compressPages must be readable by decompressPages.
 */
package bravibex.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import bravibex.converters.ListPageConverter
import bravibex.db.model.PageRubikaEntity
import bravibex.model.response.methods.PageRubika

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class PageRubikaDao_Impl(
  __db: RoomDatabase,
) : PageRubikaDao {
  /**
   * Database that every query and adapter call runs against; it is set from the constructor
   * parameter in init before any adapter is built.
   */
  private val __db: RoomDatabase

  /**
   * Taken directly as the ListPageConverter object rather than supplied by Room, which matches the
   * empty list from getRequiredConverters.
   */
  private val __listPageConverter: ListPageConverter = ListPageConverter

  /**
   * Built in init; binds every column, so its placeholder order must match the column list in its
   * SQL.
   */
  private val __insertAdapterOfPageRubikaEntity: EntityInsertAdapter<PageRubikaEntity>

  private val __deleteAdapterOfPageRubikaEntity: EntityDeleteOrUpdateAdapter<PageRubikaEntity>

  private val __updateAdapterOfPageRubikaEntity: EntityDeleteOrUpdateAdapter<PageRubikaEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPageRubikaEntity = object : EntityInsertAdapter<PageRubikaEntity>() {
      // nullif turns an id of 0 into NULL, which for an integer primary key makes SQLite pick the
      // id; OR ABORT makes a constraint conflict fail the statement with an error instead of
      // replacing the row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `PageRubikaEntity` (`id`,`pageId`,`followersBase`,`followers`,`followingsBase`,`followings`,`refreshTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PageRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.pageId)
        // Placeholders 3 to 6 take followersBase, followers, followingsBase, followings in that
        // order; swapping two binds would store one list under another's column without any error.
        val _tmp: ByteArray = __listPageConverter.compressPages(entity.followersBase)
        statement.bindBlob(3, _tmp)
        val _tmp_1: ByteArray = __listPageConverter.compressPages(entity.followers)
        statement.bindBlob(4, _tmp_1)
        val _tmp_2: ByteArray = __listPageConverter.compressPages(entity.followingsBase)
        statement.bindBlob(5, _tmp_2)
        val _tmp_3: ByteArray = __listPageConverter.compressPages(entity.followings)
        statement.bindBlob(6, _tmp_3)
        statement.bindText(7, entity.refreshTime)
      }
    }
    this.__deleteAdapterOfPageRubikaEntity = object : EntityDeleteOrUpdateAdapter<PageRubikaEntity>() {
      // Matches only on id, so the other fields of the passed entity play no part in what is
      // deleted.
      protected override fun createQuery(): String = "DELETE FROM `PageRubikaEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPageRubikaEntity = object : EntityDeleteOrUpdateAdapter<PageRubikaEntity>() {
      // The SET list rewrites every column including id, and the trailing WHERE placeholder
      // selects the row, so an entity whose id matches no row updates nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `PageRubikaEntity` SET `id` = ?,`pageId` = ?,`followersBase` = ?,`followers` = ?,`followingsBase` = ?,`followings` = ?,`refreshTime` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.pageId)
        val _tmp: ByteArray = __listPageConverter.compressPages(entity.followersBase)
        statement.bindBlob(3, _tmp)
        val _tmp_1: ByteArray = __listPageConverter.compressPages(entity.followers)
        statement.bindBlob(4, _tmp_1)
        val _tmp_2: ByteArray = __listPageConverter.compressPages(entity.followingsBase)
        statement.bindBlob(5, _tmp_2)
        val _tmp_3: ByteArray = __listPageConverter.compressPages(entity.followings)
        statement.bindBlob(6, _tmp_3)
        statement.bindText(7, entity.refreshTime)
        // Placeholder 8 is the WHERE id; it is bound from the same entity.id as placeholder 1, so
        // the key of the row never changes through this update.
        statement.bindLong(8, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a write (readOnly false) inside a transaction (true), so a failing insert leaves the
   * table as it was.
   */
  public override suspend fun add(entity: PageRubikaEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPageRubikaEntity.insert(_connection, entity)
  }

  /**
   * The count of affected rows from handle is discarded, so the caller cannot tell whether a row
   * was removed.
   */
  public override suspend fun delete(entity: PageRubikaEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfPageRubikaEntity.handle(_connection, entity)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM PageRubikaEntity"
    // A single step runs the DELETE, which clears every row; use closes the statement even if step
    // throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Same write-in-transaction mode as add; every column is overwritten from the entity.
   */
  public override suspend fun update(entity: PageRubikaEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPageRubikaEntity.handle(_connection, entity)
  }

  /**
   * Returns the first row whose pageId equals the argument, or null when none does; with several
   * matching rows, which one comes back is not fixed, as there is no ORDER BY.
   */
  public override suspend fun getPageRubikaEntity(pageId: String): PageRubikaEntity? {
    val _sql: String = "SELECT * FROM PageRubikaEntity WHERE pageId = ? limit 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pageId)
        // Column positions are resolved by name once per call, and getColumnIndexOrThrow throws if
        // a column is missing from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "pageId")
        val _columnIndexOfFollowersBase: Int = getColumnIndexOrThrow(_stmt, "followersBase")
        val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "followers")
        val _columnIndexOfFollowingsBase: Int = getColumnIndexOrThrow(_stmt, "followingsBase")
        val _columnIndexOfFollowings: Int = getColumnIndexOrThrow(_stmt, "followings")
        val _columnIndexOfRefreshTime: Int = getColumnIndexOrThrow(_stmt, "refreshTime")
        val _result: PageRubikaEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // The stored id is read as a Long and narrowed with toInt, so a value outside Int range
          // would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPageId: String
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
          val _tmpFollowersBase: List<PageRubika>
          val _tmp: ByteArray
          _tmp = _stmt.getBlob(_columnIndexOfFollowersBase)
          // Each blob is turned back into a List<PageRubika> in the same column order used by the
          // insert and update binds.
          _tmpFollowersBase = __listPageConverter.decompressPages(_tmp)
          val _tmpFollowers: List<PageRubika>
          val _tmp_1: ByteArray
          _tmp_1 = _stmt.getBlob(_columnIndexOfFollowers)
          _tmpFollowers = __listPageConverter.decompressPages(_tmp_1)
          val _tmpFollowingsBase: List<PageRubika>
          val _tmp_2: ByteArray
          _tmp_2 = _stmt.getBlob(_columnIndexOfFollowingsBase)
          _tmpFollowingsBase = __listPageConverter.decompressPages(_tmp_2)
          val _tmpFollowings: List<PageRubika>
          val _tmp_3: ByteArray
          _tmp_3 = _stmt.getBlob(_columnIndexOfFollowings)
          _tmpFollowings = __listPageConverter.decompressPages(_tmp_3)
          val _tmpRefreshTime: String
          _tmpRefreshTime = _stmt.getText(_columnIndexOfRefreshTime)
          _result = PageRubikaEntity(_tmpId,_tmpPageId,_tmpFollowersBase,_tmpFollowers,_tmpFollowingsBase,_tmpFollowings,_tmpRefreshTime)
        } else {
          // No matching row leaves the result null rather than throwing.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Runs blocking, not suspending, so the calling thread waits for the query to finish.
   */
  public override fun checkExist(pageId: String): Boolean {
    val _sql: String = "SELECT * FROM PageRubikaEntity WHERE pageId = ? limit 1"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pageId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // Reads column 0 of SELECT * by position instead of by name; the result is true only
          // when a row matches and that column's value is non-zero, and false when no row matches.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      }
    } as Boolean
  }

  /**
   * Blocking counterpart of getAllList with the same query and row mapping; the cast matches the
   * block's return type.
   */
  public override fun getAllData(): List<PageRubikaEntity> {
    val _sql: String = "SELECT * FROM PageRubikaEntity"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "pageId")
        val _columnIndexOfFollowersBase: Int = getColumnIndexOrThrow(_stmt, "followersBase")
        val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "followers")
        val _columnIndexOfFollowingsBase: Int = getColumnIndexOrThrow(_stmt, "followingsBase")
        val _columnIndexOfFollowings: Int = getColumnIndexOrThrow(_stmt, "followings")
        val _columnIndexOfRefreshTime: Int = getColumnIndexOrThrow(_stmt, "refreshTime")
        // An empty table yields this empty list, not null.
        val _result: MutableList<PageRubikaEntity> = mutableListOf()
        // Each step advances one row; all four blobs of every row are decompressed here, so the
        // cost grows with both row count and list sizes.
        while (_stmt.step()) {
          val _item: PageRubikaEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPageId: String
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
          val _tmpFollowersBase: List<PageRubika>
          val _tmp: ByteArray
          _tmp = _stmt.getBlob(_columnIndexOfFollowersBase)
          _tmpFollowersBase = __listPageConverter.decompressPages(_tmp)
          val _tmpFollowers: List<PageRubika>
          val _tmp_1: ByteArray
          _tmp_1 = _stmt.getBlob(_columnIndexOfFollowers)
          _tmpFollowers = __listPageConverter.decompressPages(_tmp_1)
          val _tmpFollowingsBase: List<PageRubika>
          val _tmp_2: ByteArray
          _tmp_2 = _stmt.getBlob(_columnIndexOfFollowingsBase)
          _tmpFollowingsBase = __listPageConverter.decompressPages(_tmp_2)
          val _tmpFollowings: List<PageRubika>
          val _tmp_3: ByteArray
          _tmp_3 = _stmt.getBlob(_columnIndexOfFollowings)
          _tmpFollowings = __listPageConverter.decompressPages(_tmp_3)
          val _tmpRefreshTime: String
          _tmpRefreshTime = _stmt.getText(_columnIndexOfRefreshTime)
          _item = PageRubikaEntity(_tmpId,_tmpPageId,_tmpFollowersBase,_tmpFollowers,_tmpFollowingsBase,_tmpFollowings,_tmpRefreshTime)
          _result.add(_item)
        }
        _result
      }
    } as List<PageRubikaEntity>
  }

  /**
   * Suspending twin of getAllData: same SQL and row mapping, run read-only and outside a
   * transaction, returning every row in the order SQLite yields them.
   */
  public override suspend fun getAllList(): List<PageRubikaEntity> {
    val _sql: String = "SELECT * FROM PageRubikaEntity"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "pageId")
        val _columnIndexOfFollowersBase: Int = getColumnIndexOrThrow(_stmt, "followersBase")
        val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "followers")
        val _columnIndexOfFollowingsBase: Int = getColumnIndexOrThrow(_stmt, "followingsBase")
        val _columnIndexOfFollowings: Int = getColumnIndexOrThrow(_stmt, "followings")
        val _columnIndexOfRefreshTime: Int = getColumnIndexOrThrow(_stmt, "refreshTime")
        val _result: MutableList<PageRubikaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PageRubikaEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPageId: String
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
          val _tmpFollowersBase: List<PageRubika>
          val _tmp: ByteArray
          _tmp = _stmt.getBlob(_columnIndexOfFollowersBase)
          _tmpFollowersBase = __listPageConverter.decompressPages(_tmp)
          val _tmpFollowers: List<PageRubika>
          val _tmp_1: ByteArray
          _tmp_1 = _stmt.getBlob(_columnIndexOfFollowers)
          _tmpFollowers = __listPageConverter.decompressPages(_tmp_1)
          val _tmpFollowingsBase: List<PageRubika>
          val _tmp_2: ByteArray
          _tmp_2 = _stmt.getBlob(_columnIndexOfFollowingsBase)
          _tmpFollowingsBase = __listPageConverter.decompressPages(_tmp_2)
          val _tmpFollowings: List<PageRubika>
          val _tmp_3: ByteArray
          _tmp_3 = _stmt.getBlob(_columnIndexOfFollowings)
          _tmpFollowings = __listPageConverter.decompressPages(_tmp_3)
          val _tmpRefreshTime: String
          _tmpRefreshTime = _stmt.getText(_columnIndexOfRefreshTime)
          _item = PageRubikaEntity(_tmpId,_tmpPageId,_tmpFollowersBase,_tmpFollowers,_tmpFollowingsBase,_tmpFollowings,_tmpRefreshTime)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Empty because the only converter used is referenced directly as an object, so Room has
     * nothing to supply to this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
