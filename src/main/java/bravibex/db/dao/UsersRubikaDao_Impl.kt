package bravibex.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.room.util.SQLiteStatementUtil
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
      // An id of 0 becomes NULL through nullif, so SQLite picks the next id; a nonzero id that
      // already exists aborts the insert.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `UsersRubikaEntity` (`id`,`auth`,`userId`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UsersRubikaEntity) {
        statement.c(1, entity.id.toLong())
        statement.h(2, entity.auth)
        statement.h(3, entity.userId)
      }
    }
    this.__deleteAdapterOfUsersRubikaEntity = object : EntityDeleteOrUpdateAdapter<UsersRubikaEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `UsersRubikaEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UsersRubikaEntity) {
        statement.c(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUsersRubikaEntity = object : EntityDeleteOrUpdateAdapter<UsersRubikaEntity>() {
      // The id is bound twice, as the new value and as the WHERE key, so an update never moves a
      // row to another id; with no matching id nothing changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `UsersRubikaEntity` SET `id` = ?,`auth` = ?,`userId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UsersRubikaEntity) {
        statement.c(1, entity.id.toLong())
        statement.h(2, entity.auth)
        statement.h(3, entity.userId)
        statement.c(4, entity.id.toLong())
      }
    }
  }

  public override suspend fun add(entity: UsersRubikaEntity): Unit = DBUtil.d(__db, { it ->
    __insertAdapterOfUsersRubikaEntity.insert(it, entity)
  }, false, true)

  public override suspend fun delete(entity: UsersRubikaEntity): Unit = DBUtil.d(__db, { it ->
    __deleteAdapterOfUsersRubikaEntity.handle(it, entity)
  }, false, true)

  /**
   * Clears all user rows, the step to take when every stored login must go.
   */
  public override suspend fun deleteAll(): Unit = DBUtil.d(__db, { it ->
    val _sql: String = "DELETE FROM UsersRubikaEntity"
    val _stmt: SQLiteStatement = it.c(_sql)
    try {
      _stmt.n()
    } finally {
      _stmt.close()
    }
  }, false, true)

  /**
   * The flags mark this as a read that is not run in a transaction, unlike the writes here.
   */
  public override suspend fun getAll(): List<UsersRubikaEntity> {
    val _sql: String = "SELECT * FROM UsersRubikaEntity"
    return DBUtil.d(__db, { it ->
      val _stmt: SQLiteStatement = it.c(_sql)
      try {
        val _columnIndexOfId: Int = SQLiteStatementUtil.c(_stmt, "id")
        val _columnIndexOfAuth: Int = SQLiteStatementUtil.c(_stmt, "auth")
        val _columnIndexOfUserId: Int = SQLiteStatementUtil.c(_stmt, "userId")
        val _result: MutableList<UsersRubikaEntity> = ArrayList<UsersRubikaEntity>()
        while (_stmt.n()) {
          val _item: UsersRubikaEntity
          val _tmpId: Int
          _tmpId = _stmt.g(_columnIndexOfId).toInt()
          val _tmpAuth: String?
          _tmpAuth = _stmt.l(_columnIndexOfAuth)
          val _tmpUserId: String?
          _tmpUserId = _stmt.l(_columnIndexOfUserId)
          _item = UsersRubikaEntity(_tmpId,_tmpAuth,_tmpUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }, true, false)
  }

  public override fun getAllData(): LiveData<List<UsersRubikaEntity>> {
    // LIMIT 1 means observers get at most one row, which row is not fixed by any ORDER BY, and an
    // empty list when none is stored.
    val _sql: String = "SELECT * FROM UsersRubikaEntity LIMIT 1"
    // The query reruns each time UsersRubikaEntity changes, so observers of this single row also
    // see add, update, delete and deleteAll.
    return __db.invalidationTracker.c(arrayOf("UsersRubikaEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.c(_sql)
      try {
        val _columnIndexOfId: Int = SQLiteStatementUtil.c(_stmt, "id")
        val _columnIndexOfAuth: Int = SQLiteStatementUtil.c(_stmt, "auth")
        val _columnIndexOfUserId: Int = SQLiteStatementUtil.c(_stmt, "userId")
        val _result: MutableList<UsersRubikaEntity> = ArrayList<UsersRubikaEntity>()
        while (_stmt.n()) {
          val _item: UsersRubikaEntity
          val _tmpId: Int
          // The long id is narrowed to Int to fit the entity.
          _tmpId = _stmt.g(_columnIndexOfId).toInt()
          val _tmpAuth: String?
          _tmpAuth = _stmt.l(_columnIndexOfAuth)
          val _tmpUserId: String?
          _tmpUserId = _stmt.l(_columnIndexOfUserId)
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
   * Writes auth and userId over the row with the same id.
   */
  public override suspend fun update(entity: UsersRubikaEntity): Unit = DBUtil.d(__db, { it ->
    __updateAdapterOfUsersRubikaEntity.handle(it, entity)
  }, false, true)

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
