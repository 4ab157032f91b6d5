/*
 * Implements DownloadsDao over a Room database. Writes go through three statement adapters held as
 * fields. Reads run one SELECT over the whole DownloadsEntity table and map each row into a
 * DownloadsEntity. add, delete, update and deleteAll are suspend calls, each run on a writable
 * connection inside a transaction. getAllList blocks the caller on a read-only connection, while
 * getAllData returns LiveData that re-runs the same query whenever the table is invalidated. Both
 * read methods repeat the same row-mapping code, so a column change must be made in both of them
 * and in the insert and update adapters.
 */
package bravibex.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import bravibex.db.model.DownloadsEntity

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "NAME_SHADOWING", "ReplaceGetOrSet", "SENSELESS_COMPARISON", "UNNECESSARY_NOT_NULL_ASSERTION", "UNUSED_PARAMETER"])
public class DownloadsDao_Impl(
    private val __db: RoomDatabase
) : DownloadsDao {
    /**
     * Built once per DAO and reused for every add; it supplies the INSERT SQL and binds the
     * entity's 13 columns.
     */
    private val insertAdapterOfDownloadsEntity: EntityInsertAdapter<DownloadsEntity> = DownloadsInsertAdapter()

    /**
     * Deletes match on id only, so the other fields of the entity passed to delete have no effect.
     */
    private val deleteAdapterOfDownloadsEntity: EntityDeleteOrUpdateAdapter<DownloadsEntity> =
            DownloadsDeleteAdapter()

    /**
     * Rewrites all 13 columns of the row whose id equals the entity's id.
     */
    private val updateAdapterOfDownloadsEntity: EntityDeleteOrUpdateAdapter<DownloadsEntity> =
            DownloadsUpdateAdapter()

    /**
     * Runs on a writable connection inside a transaction (the false, true flags). A constraint
     * conflict aborts the INSERT, and the error reaches the caller.
     */
    public override suspend fun add(entity: DownloadsEntity): Unit = performSuspending(__db, false, true) { _connection ->
        insertAdapterOfDownloadsEntity.insert(_connection, entity)
    }

    /**
     * If no row has the entity's id, nothing is deleted and no error is raised.
     */
    public override suspend fun delete(entity: DownloadsEntity): Unit = performSuspending(__db, false, true) { _connection
            ->
        deleteAdapterOfDownloadsEntity.handle(_connection, entity)
    }

    /**
     * Removes every row but keeps the table itself. The statement is stepped once because a DELETE
     * returns no rows.
     */
    public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM DownloadsEntity"
        // use closes the prepared statement even if step throws.
        _connection.prepare(_sql).use { _stmt ->
            _stmt.step()
        }
    }

    /**
     * The query does not run here. The invalidation tracker runs it while the LiveData is observed
     * and again after each write to DownloadsEntity, then emits a fresh list.
     */
    public override fun getAllData(): LiveData<List<DownloadsEntity>> {
        // Only tables named here trigger a re-query, so writes to any other table leave this
        // LiveData unchanged.
        val _tables: Array<String> = arrayOf("DownloadsEntity")
        val _sql: String = "SELECT * FROM DownloadsEntity"
        // The false flag means the query is not wrapped in a transaction.
        return __db.invalidationTracker.createLiveData(_tables, false) rawCompute@{
            // Each column is looked up by name once, before the row loop. getColumnIndexOrThrow
            // fails if any of these 13 names is missing rather than reading the wrong column.
            _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfIsMulti: Int = getColumnIndexOrThrow(_stmt, "is_multi")
                val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
                val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
                val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
                val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _result: MutableList<DownloadsEntity> = mutableListOf()
                // step returns true while a row is available, so an empty table yields an empty
                // list rather than null.
                while (_stmt.step()) {
                    val _item: DownloadsEntity
                    val _tmpId: Int
                    // The column is read as a Long and narrowed with toInt to fit the entity's Int
                    // field.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPath: String
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    val _tmpIs_multi: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsMulti).toInt()
                    // Any nonzero stored value reads as true: 1 or 2 give true, and 0 gives false.
                    // The adapters only ever write 1 or 0.
                    _tmpIs_multi = _tmp != 0
                    val _tmpDownloadId: Int
                    _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId).toInt()
                    val _tmpMime: String
                    _tmpMime = _stmt.getText(_columnIndexOfMime)
                    val _tmpCaption: String
                    _tmpCaption = _stmt.getText(_columnIndexOfCaption)
                    val _tmpProfile: String
                    _tmpProfile = _stmt.getText(_columnIndexOfProfile)
                    // content is the only column checked for SQL NULL before reading, matching its
                    // nullable type. A NULL becomes Kotlin null instead of being read as text.
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPost_id: String
                    _tmpPost_id = _stmt.getText(_columnIndexOfPostId)
                    val _tmpUsername: String
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    // Arguments are positional and must follow the order of DownloadsEntity's
                    // constructor.
                    _item =
                            DownloadsEntity(_tmpId,_tmpPath,_tmpThumbnail,_tmpIs_multi,_tmpDownloadId,_tmpMime,_tmpCaption,_tmpProfile,_tmpContent,_tmpType,_tmpTitle,_tmpPost_id,_tmpUsername)
                    _result.add(_item)
                }
                // The lambda's last expression is the list the LiveData emits.
                _result
            }
        }
    }

    /**
     * Blocks the calling thread until the query finishes, on a read-only connection outside a
     * transaction (the true, false flags). Unlike getAllData, it returns a one-time snapshot that
     * does not follow later changes.
     */
    public override fun getAllList(): List<DownloadsEntity> {
        val _sql: String = "SELECT * FROM DownloadsEntity"
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfIsMulti: Int = getColumnIndexOrThrow(_stmt, "is_multi")
                val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
                val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
                val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
                val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _result: MutableList<DownloadsEntity> = mutableListOf()
                // Uses the same row mapping as getAllData; a change to one must be made in the
                // other too.
                while (_stmt.step()) {
                    val _item: DownloadsEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPath: String
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    val _tmpIs_multi: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsMulti).toInt()
                    // Nonzero means true, the same rule as in getAllData.
                    _tmpIs_multi = _tmp != 0
                    val _tmpDownloadId: Int
                    _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId).toInt()
                    val _tmpMime: String
                    _tmpMime = _stmt.getText(_columnIndexOfMime)
                    val _tmpCaption: String
                    _tmpCaption = _stmt.getText(_columnIndexOfCaption)
                    val _tmpProfile: String
                    _tmpProfile = _stmt.getText(_columnIndexOfProfile)
                    // Only content can be null, so only it gets the isNull check.
                    val _tmpContent: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                    }
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPost_id: String
                    _tmpPost_id = _stmt.getText(_columnIndexOfPostId)
                    val _tmpUsername: String
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    _item =
                            DownloadsEntity(_tmpId,_tmpPath,_tmpThumbnail,_tmpIs_multi,_tmpDownloadId,_tmpMime,_tmpCaption,_tmpProfile,_tmpContent,_tmpType,_tmpTitle,_tmpPost_id,_tmpUsername)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * Every column of the row whose id equals entity.id is overwritten with the entity's values.
     * If no row matches, nothing changes and no error is raised.
     */
    public override suspend fun update(entity: DownloadsEntity): Unit = performSuspending(__db, false, true) { _connection
            ->
        updateAdapterOfDownloadsEntity.handle(_connection, entity)
    }

    public companion object {
        /**
         * Empty because every field maps directly to an integer or text column, so no type
         * converter class is needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
