/*
 * Provides Room-backed access to the user table of id, auth and userId. It covers single-row
 * insert, update and delete, clearing the table, a one-shot read of all rows and an observable
 * read of the first row. The constructor prepares three statement adapters, and the suspend write
 * methods run them through performSuspending in a writable transaction. getAll runs its SELECT
 * once on a read-only connection without a transaction. getAllData hands a similar query to the
 * invalidation tracker, so LiveData observers are refreshed after writes to the table. Delete and
 * update find rows by id, and an id of 0 on insert yields a newly assigned key.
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
import bravibex.db.model.UsersRubikaEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "MayBeConstant", "RedundantVisibilityModifier", "RemoveRedundantBackticks", "SimplifyBooleanWithConstants", "CovariantEquals")
public class UsersRubikaDao_Impl(
  __db: RoomDatabase,
) : UsersRubikaDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUsersRubikaEntity: EntityInsertAdapter<UsersRubikaEntity>

  private val __deleteAdapterOfUsersRubikaEntity: EntityDeleteOrUpdateAdapter<UsersRubikaEntity>

  private val __updateAdapterOfUsersRubikaEntity: EntityDeleteOrUpdateAdapter<UsersRubikaEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUsersRubikaEntity = object : EntityInsertAdapter<UsersRubikaEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `UsersRubikaEntity` (`id`,`auth`,`userId`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UsersRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.auth)
        statement.bindText(3, entity.userId)
      }
    }
    this.__deleteAdapterOfUsersRubikaEntity = object : EntityDeleteOrUpdateAdapter<UsersRubikaEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `UsersRubikaEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UsersRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUsersRubikaEntity = object : EntityDeleteOrUpdateAdapter<UsersRubikaEntity>() {
      // The same id is both set and matched, so an update can change auth and userId but never
      // moves a row to another id; if no row has that id, nothing is changed and no error is
      // raised.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UsersRubikaEntity` SET `id` = ?,`auth` = ?,`userId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UsersRubikaEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.auth)
        statement.bindText(3, entity.userId)
        // Position 4 is the WHERE key, bound from the same entity.id as position 1.
        statement.bindLong(4, entity.id.toLong())
      }
    }
  }

  /**
   * Runs the insert on a writable connection inside a transaction, so a failure such as an aborted
   * key clash propagates to the caller.
   */
  public override suspend fun add(entity: UsersRubikaEntity): Unit = performSuspending(__db, false, true, { it ->
    __insertAdapterOfUsersRubikaEntity.insert(it, entity)
  })

  public override suspend fun delete(entity: UsersRubikaEntity): Unit = performSuspending(__db, false, true, { it ->
    __deleteAdapterOfUsersRubikaEntity.handle(it, entity)
  })

  /**
   * Clears the whole table with one statement inside a transaction, and the tracker then refreshes
   * getAllData observers with an empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true, { it ->
    val _sql: String = "DELETE FROM UsersRubikaEntity"
    val _stmt: SQLiteStatement = it.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      // Closing in finally releases the prepared statement even if the step throws.
      _stmt.close()
    }
  })

  /**
   * The arguments true, false ask for a read-only connection without a transaction; the result is
   * a snapshot that later writes do not change, and an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<UsersRubikaEntity> {
    val _sql: String = "SELECT * FROM UsersRubikaEntity"
    return performSuspending(__db, true, false, { it ->
      val _stmt: SQLiteStatement = it.prepare(_sql)
      try {
        // Each column position is looked up by name, and an exception is thrown if the SELECT *
        // result lacks it.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAuth: Int = getColumnIndexOrThrow(_stmt, "auth")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _result: MutableList<UsersRubikaEntity> = ArrayList<UsersRubikaEntity>()
        while (_stmt.step()) {
          val _item: UsersRubikaEntity
          val _tmpId: Int
          // The id is read as a 64-bit value and narrowed to Int to fit the entity's constructor.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAuth: String?
          _tmpAuth = _stmt.getText(_columnIndexOfAuth)
          val _tmpUserId: String?
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          _item = UsersRubikaEntity(_tmpId,_tmpAuth,_tmpUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getAllData(): LiveData<List<UsersRubikaEntity>> {
    // LIMIT 1 caps the list at one element, so observers get either an empty list or a single
    // user; with no ORDER BY, the query does not fix which row that is.
    val _sql: String = "SELECT * FROM UsersRubikaEntity LIMIT 1"
    // The block re-runs whenever the tracker records a write to the named table, each time with a
    // new statement and a new list.
    return __db.invalidationTracker.createLiveData(arrayOf("UsersRubikaEntity"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAuth: Int = getColumnIndexOrThrow(_stmt, "auth")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _result: MutableList<UsersRubikaEntity> = ArrayList<UsersRubikaEntity>()
        while (_stmt.step()) {
          val _item: UsersRubikaEntity
          val _tmpId: Int
          // The id is narrowed from the stored 64-bit value to Int, the same as in getAll.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAuth: String?
          _tmpAuth = _stmt.getText(_columnIndexOfAuth)
          val _tmpUserId: String?
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          _item = UsersRubikaEntity(_tmpId,_tmpAuth,_tmpUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the update adapter inside a writable transaction; the target row is chosen by entity.id
   * alone.
   */
  public override suspend fun update(entity: UsersRubikaEntity): Unit = performSuspending(__db, false, true, { it ->
    __updateAdapterOfUsersRubikaEntity.handle(it, entity)
  })

  public companion object {
    // No type converters are listed because every column maps directly to an Int or a String.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
