/*
 * Implements DownloadDao on the downloads table through Room's SQLite driver API, mapping each row
 * to a Download and back. Writes go through performSuspending on a writable connection inside a
 * transaction. One-shot reads share __query, which runs read-only without a transaction.
 * getAllDownloads and getDownloadsByStatus return Flows from createFlow that query again when the
 * downloads table changes. Status passes through the private enum/text mappers both ways, and
 * delete-by-id and file-path updates are handed to DeleteDownloadBlock and UpdateFilePathBlock.
 */
package bravibex.util.downloader.app2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import bravibex.util.downloader.app2.DownloadTools.Download
import bravibex.util.downloader.app2.DownloadTools.DownloadDao
import bravibex.util.downloader.app2.DownloadTools.DownloadStatus

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class DownloadTools_DownloadDao_Impl(
  __db: AppDatabase_Impl,
) : DownloadDao {
  /**
   * Every method borrows its connections from this database, and the Flows take their change
   * notifications from it.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDownload: EntityInsertAdapter<Download>

  private val __updateAdapterOfDownload: EntityDeleteOrUpdateAdapter<Download>
  init {
    this.__db = __db
    // nullif(?, 0) binds NULL for an id of 0 so a new row can get a generated key, while any other
    // id is written as given. OR REPLACE means inserting a Download whose id already exists, say
    // 7, removes row 7 and writes the new values in its place instead of failing.
    this.__insertAdapterOfDownload = object : EntityInsertAdapter<Download>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `downloads` (`id`,`url`,`fileName`,`filePath`,`status`,`progress`,`mediaGson`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: Download) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.filePath)
        statement.bindText(5, __DownloadStatus_enumToString(entity.status))
        statement.bindLong(6, entity.progress.toLong())
        statement.bindText(7, entity.mediaGson)
      }
    }
    // The id is bound both as the new value (1) and as the match (8), so the key never changes. A
    // Download whose id has no row updates nothing, and OR ABORT undoes the statement on a
    // constraint conflict.
    this.__updateAdapterOfDownload = object : EntityDeleteOrUpdateAdapter<Download>() {
      override fun createQuery(): String = "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`fileName` = ?,`filePath` = ?,`status` = ?,`progress` = ?,`mediaGson` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: Download) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.filePath)
        statement.bindText(5, __DownloadStatus_enumToString(entity.status))
        statement.bindLong(6, entity.progress.toLong())
        statement.bindText(7, entity.mediaGson)
        statement.bindLong(8, entity.id.toLong())
      }
    }
  }

  /**
   * The arguments false, true mean a writable connection inside a transaction; every write in this
   * class uses that pair.
   */
  override suspend fun insert(download: Download): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownload.insert(_connection, download)
  }

  override fun getAllDownloads(): Flow<List<Download>> {
    // Newest first: with rows 3, 5 and 9 the list is [9, 5, 3].
    val _sql: String = "SELECT * FROM downloads ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("downloads")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run; a missing column throws before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfMediaGson: Int = getColumnIndexOrThrow(_stmt, "mediaGson")
        val _result: MutableList<Download> = mutableListOf()
        // step() returns false after the last row, so an empty table emits an empty list.
        while (_stmt.step()) {
          val _item: Download
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpStatus: DownloadStatus
          // Unknown status text throws here and fails the whole query instead of skipping the row.
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          val _tmpMediaGson: String
          _tmpMediaGson = _stmt.getText(_columnIndexOfMediaGson)
          _item = Download(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpStatus,_tmpProgress,_tmpMediaGson)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getDownloadsByStatus(status: DownloadStatus): Flow<List<Download>> {
    val _sql: String = "SELECT * FROM downloads WHERE status = ?"
    // Re-runs whenever downloads changes; emits an empty list when no row has this status.
    return createFlow(__db, false, arrayOf("downloads")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Rows match only when their stored text equals the name __DownloadStatus_enumToString
        // produces.
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfMediaGson: Int = getColumnIndexOrThrow(_stmt, "mediaGson")
        val _result: MutableList<Download> = mutableListOf()
        while (_stmt.step()) {
          val _item: Download
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          val _tmpMediaGson: String
          _tmpMediaGson = _stmt.getText(_columnIndexOfMediaGson)
          _item = Download(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpStatus,_tmpProgress,_tmpMediaGson)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only status and progress change; the other columns keep their values, and an id with no row
   * makes this a no-op. use closes the statement even if step() throws.
   */
  public override suspend fun updateStatusAndProgress(
    id: Int,
    status: DownloadStatus,
    progress: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE downloads SET status = ?, progress = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
      _argIndex = 2
      _stmt.bindLong(_argIndex, progress.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * DeleteDownloadBlock is itself the block, run on the writable connection in a transaction like
   * the lambdas.
   */
  override suspend fun delete(id: Int): Unit = performSuspending(__db, false, true, DeleteDownloadBlock(id))

  override suspend fun updateFilePath(id: Int, filePath: String): Unit =
      performSuspending(__db, false, true, UpdateFilePathBlock(id, filePath))

  /**
   * Matches the url column, and there is no ORDER BY, so if several rows share a url the query
   * does not fix which one firstOrNull returns; no match gives null.
   */
  override suspend fun getDownloadById(url: String): Download? = __query("SELECT * FROM downloads WHERE url = ?") { _stmt ->
    _stmt.bindText(1, url)
  }.firstOrNull()

  override suspend fun getDownloadByDownloadId(id: Int): Download? = __query("SELECT * FROM downloads WHERE id = ?") { _stmt ->
    _stmt.bindLong(1, id.toLong())
  }.firstOrNull()

  /**
   * first() throws NoSuchElementException when no row has this status. With FAILED rows 4 and 11,
   * row 11 is returned.
   */
  override suspend fun getLatestDownloadsByStatus(status: DownloadStatus): Download =
      __query("SELECT * FROM downloads WHERE status = ? order by id desc limit 1") { _stmt ->
    _stmt.bindText(1, __DownloadStatus_enumToString(status))
  }.first()

  // The first column of SELECT * is id.
  override suspend fun getFailedLatestDownloadsByStatus(status: DownloadStatus): Int? =
      __query("SELECT * FROM downloads WHERE status = ? order by id desc limit 1") { _stmt ->
    _stmt.bindText(1, __DownloadStatus_enumToString(status))
  }.firstOrNull()?.id

  /**
   * Oldest first, the reverse of getAllDownloads; empty when nothing matches.
   */
  override suspend fun getListDownloadsByStatus(status: DownloadStatus): List<Download> =
      __query("SELECT * FROM downloads WHERE status = ? order by id asc") { _stmt ->
    _stmt.bindText(1, __DownloadStatus_enumToString(status))
  }

  /**
   * Returns the matching rows, never null because __query returns a non-null list; without ORDER
   * BY their order is not fixed.
   */
  override suspend fun getNumberDownloadsByStatus(status: DownloadStatus): List<Download>? =
      __query("SELECT * FROM downloads WHERE status = ?") { _stmt ->
    _stmt.bindText(1, __DownloadStatus_enumToString(status))
  }

  /**
   * handle writes every column of the Download onto the row with its id through the update
   * adapter.
   */
  override suspend fun update(download: Download): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDownload.handle(_connection, download)
  }

  /**
   * Only download.id is used; the other fields are ignored.
   */
  override suspend fun delete(download: Download): Unit = delete(download.id)

  /**
   * The arguments true, false mean read-only and no transaction. _bind must set every ? before the
   * column lookup and stepping, and use closes the statement on success or exception.
   */
  private suspend fun __query(_sql: String, _bind: (SQLiteStatement) -> Unit): List<Download> =
      performSuspending(__db, true, false) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfMediaGson: Int = getColumnIndexOrThrow(_stmt, "mediaGson")
      val _result: MutableList<Download> = mutableListOf()
      while (_stmt.step()) {
        // Arguments follow the constructor order the Flow queries also use: id, url, fileName,
        // filePath, status, progress, mediaGson.
        _result.add(Download(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfUrl),
            _stmt.getText(_columnIndexOfFileName), _stmt.getText(_columnIndexOfFilePath),
            __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus)),
            _stmt.getLong(_columnIndexOfProgress).toInt(), _stmt.getText(_columnIndexOfMediaGson)))
      }
      _result
    }
  }

  /**
   * This when must stay exhaustive, so a new DownloadStatus constant stops compilation here until
   * it gets a text. It also needs a matching case in __DownloadStatus_stringToEnum, or rows
   * written with it will throw when read.
   */
  private fun __DownloadStatus_enumToString(_value: DownloadStatus): String = when (_value) {
    DownloadStatus.PENDING -> "PENDING"
    DownloadStatus.DOWNLOADING -> "DOWNLOADING"
    DownloadStatus.COMPLETED -> "COMPLETED"
    DownloadStatus.FAILED -> "FAILED"
  }

  /**
   * Matching is exact and case-sensitive, so text such as "pending" throws
   * IllegalArgumentException.
   */
  private fun __DownloadStatus_stringToEnum(_value: String): DownloadStatus = when (_value) {
    "PENDING" -> DownloadStatus.PENDING
    "DOWNLOADING" -> DownloadStatus.DOWNLOADING
    "COMPLETED" -> DownloadStatus.COMPLETED
    "FAILED" -> DownloadStatus.FAILED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
  }

  public companion object
}
