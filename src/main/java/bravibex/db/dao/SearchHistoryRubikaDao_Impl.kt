/*
 * Provides Room-backed access to the search history table. It inserts and deletes single
 * SearchHistoryEntity rows, clears the table, and exposes all rows as observable LiveData. The
 * constructor builds two statement adapters once and keeps them next to the database handle. The
 * suspend methods run those adapters, or a raw statement, inside a writable transaction through
 * performSuspending. getAllData instead registers its query with the invalidation tracker, so a
 * write to SearchHistoryEntity, including one made by this class, refreshes the list that
 * observers receive.
 */
package bravibex.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import bravibex.db.model.SearchHistoryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "MayBeConstant", "RedundantVisibilityModifier", "RemoveRedundantBackticks", "SimplifyBooleanWithConstants", "CovariantEquals")
public class SearchHistoryRubikaDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryRubikaDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchHistoryEntity: EntityInsertAdapter<SearchHistoryEntity>

  private val __deleteAdapterOfSearchHistoryEntity: EntityDeleteOrUpdateAdapter<SearchHistoryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchHistoryEntity = object : EntityInsertAdapter<SearchHistoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `SearchHistoryEntity` (`id`,`idPage`,`username`,`profile`,`name`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
        // Bind positions must follow the column list in the query: 1 is id, then idPage, username,
        // profile and name.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.idPage)
        statement.bindText(3, entity.username)
        statement.bindText(4, entity.profile)
        statement.bindText(5, entity.name)
      }
    }
    this.__deleteAdapterOfSearchHistoryEntity = object : EntityDeleteOrUpdateAdapter<SearchHistoryEntity>() {
      // Rows are matched by id only, so the other fields of the passed entity do not affect which
      // row is removed.
      protected override fun createQuery(): String = "DELETE FROM `SearchHistoryEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * The arguments false, true ask for a writable connection inside a transaction, so a failing
   * insert is rolled back and its exception reaches the caller.
   */
  public override suspend fun add(entity: SearchHistoryEntity): Unit = performSuspending(__db, false, true, { it -> __insertAdapterOfSearchHistoryEntity.insert(it, entity) })

  public override suspend fun delete(entity: SearchHistoryEntity): Unit = performSuspending(__db, false, true, { it ->
    __deleteAdapterOfSearchHistoryEntity.handle(it, entity)
  })

  /**
   * Removes every row with one statement, so observers of getAllData then receive an empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true, { it ->
    val _sql: String = "DELETE FROM SearchHistoryEntity"
    val _stmt: SQLiteStatement = it.prepare(_sql)
    try {
      // A DELETE returns no rows, so one step runs it; closing in finally releases the statement
      // even if the step throws.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  public override fun getAllData(): LiveData<List<SearchHistoryEntity>> {
    val _sql: String = "SELECT * FROM SearchHistoryEntity"
    // The table name array tells the tracker which writes re-run this block, and false means the
    // query is not wrapped in a transaction; each run prepares a new statement and builds a new
    // list, which is empty when the table has no rows.
    return __db.invalidationTracker.createLiveData(arrayOf("SearchHistoryEntity"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name on each run, and an exception is thrown if the
        // SELECT * result lacks any of these columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdPage: Int = getColumnIndexOrThrow(_stmt, "idPage")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<SearchHistoryEntity> = ArrayList<SearchHistoryEntity>()
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpId: Int
          // The id is read as a 64-bit value and narrowed to Int to fit the entity's constructor.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIdPage: String?
          _tmpIdPage = _stmt.getText(_columnIndexOfIdPage)
          val _tmpUsername: String?
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpProfile: String?
          _tmpProfile = _stmt.getText(_columnIndexOfProfile)
          val _tmpName: String?
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = SearchHistoryEntity(_tmpId,_tmpIdPage,_tmpUsername,_tmpProfile,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are listed because every column maps directly to an Int or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
