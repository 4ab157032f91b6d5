/*
 * Stores and reads rows that pair a text page id with two lists of chart float entries, each list
 * packed into a blob column. The init block builds one insert, one delete and one update adapter
 * once; the suspend write methods reuse them, each inside a write transaction on the shared
 * database. The converter object packs the lists on every write and unpacks them on every read, so
 * both directions must stay compatible. Reads come only from getAll, as LiveData that reruns its
 * query whenever the table changes.
 */
package bravibex.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.patrykandpatrick.vico.core.entry.FloatEntry
import kotlin.reflect.KClass
import bravibex.converters.ListPageConverter
import bravibex.db.model.ChartUnfollowYabEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ChartUnfollowYabDao_Impl(
  __db: RoomDatabase,
) : ChartUnfollowYabDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfChartUnfollowYabEntity: EntityInsertAdapter<ChartUnfollowYabEntity>

  private val __deleteAdapterOfChartUnfollowYabEntity:
      EntityDeleteOrUpdateAdapter<ChartUnfollowYabEntity>

  private val __updateAdapterOfChartUnfollowYabEntity:
      EntityDeleteOrUpdateAdapter<ChartUnfollowYabEntity>

  /**
   * The converter is a singleton object used directly, which is why getRequiredConverters can
   * return an empty list.
   */
  private val __listPageConverter: ListPageConverter = ListPageConverter

  init {
    this.__db = __db
    this.__insertAdapterOfChartUnfollowYabEntity = object :
        EntityInsertAdapter<ChartUnfollowYabEntity>() {
      // nullif turns a bound id of 0 into NULL, so a new entity with id 0 gets a key from the
      // database instead of storing 0. OR ABORT makes a key conflict fail the statement with an
      // exception.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `ChartUnfollowYabEntity` (`id`,`idPage`,`followers`,`followings`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChartUnfollowYabEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.idPage)
        // Both lists go through compressPageList here and in the update adapter, and
        // decompressFloatEntries in getAll must be able to read these bytes back.
        statement.bindBlob(3, __listPageConverter.compressPageList(entity.followers))
        statement.bindBlob(4, __listPageConverter.compressPageList(entity.followings))
      }
    }
    this.__deleteAdapterOfChartUnfollowYabEntity = object :
        EntityDeleteOrUpdateAdapter<ChartUnfollowYabEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `ChartUnfollowYabEntity` WHERE `id` = ?"

      // Only the id is bound, so a row is deleted when its key matches, whatever the other fields
      // hold.
      protected override fun bind(statement: SQLiteStatement, entity: ChartUnfollowYabEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfChartUnfollowYabEntity = object :
        EntityDeleteOrUpdateAdapter<ChartUnfollowYabEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ChartUnfollowYabEntity` SET `id` = ?,`idPage` = ?,`followers` = ?,`followings` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChartUnfollowYabEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.idPage)
        statement.bindBlob(3, __listPageConverter.compressPageList(entity.followers))
        statement.bindBlob(4, __listPageConverter.compressPageList(entity.followings))
        // The id is bound again for the WHERE clause, so the update finds the row by the entity's
        // own id and never moves it to another key. If no row has that id, nothing changes.
        statement.bindLong(5, entity.id.toLong())
      }
    }
  }

  /**
   * The arguments false and true ask for a writable connection inside a transaction, which every
   * write method here shares.
   */
  public override suspend fun add(pageRubikaInfoEntity: ChartUnfollowYabEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChartUnfollowYabEntity.insert(_connection, pageRubikaInfoEntity)
  }

  /**
   * The whole list is inserted in one transaction, so a conflict on one item aborts that
   * transaction.
   */
  public override suspend fun addAll(itemList: List<ChartUnfollowYabEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChartUnfollowYabEntity.insert(_connection, itemList)
  }

  public override suspend fun delete(pageRubikaInfoEntity: ChartUnfollowYabEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfChartUnfollowYabEntity.handle(_connection, pageRubikaInfoEntity)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM ChartUnfollowYabEntity")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAllItem(itemList: List<ChartUnfollowYabEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfChartUnfollowYabEntity.handleMultiple(_connection, itemList)
  }

  public override fun getAll(): LiveData<List<ChartUnfollowYabEntity>> {
    val _sql: String = "SELECT * FROM ChartUnfollowYabEntity"
    // The table name array tells the invalidation tracker which table to watch, and false means
    // the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("ChartUnfollowYabEntity"), false) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run, and a missing column throws before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdPage: Int = getColumnIndexOrThrow(_stmt, "idPage")
        val _columnIndexOfFollowers: Int = getColumnIndexOrThrow(_stmt, "followers")
        val _columnIndexOfFollowings: Int = getColumnIndexOrThrow(_stmt, "followings")
        val _result: MutableList<ChartUnfollowYabEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChartUnfollowYabEntity
          val _tmpId: Int
          // The stored integer is read as a Long and narrowed to Int to fit the entity's id field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIdPage: String
          _tmpIdPage = _stmt.getText(_columnIndexOfIdPage)
          val _tmpFollowers: ByteArray
          _tmpFollowers = _stmt.getBlob(_columnIndexOfFollowers)
          val _tmp: List<FloatEntry>
          // Each blob is unpacked into its own list and passed to the constructor in the order id,
          // page id, followers, followings.
          _tmp = __listPageConverter.decompressFloatEntries(_tmpFollowers)
          val _tmpFollowings: ByteArray
          _tmpFollowings = _stmt.getBlob(_columnIndexOfFollowings)
          val _tmp_1: List<FloatEntry>
          _tmp_1 = __listPageConverter.decompressFloatEntries(_tmpFollowings)
          _item = ChartUnfollowYabEntity(_tmpId,_tmpIdPage,_tmp,_tmp_1)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun update(pageRubikaInfoEntity: ChartUnfollowYabEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfChartUnfollowYabEntity.handle(_connection, pageRubikaInfoEntity)
  }

  public companion object {
    /**
     * Returns an empty list, so no converter instances are needed from the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
