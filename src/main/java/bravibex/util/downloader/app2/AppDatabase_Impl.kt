/*
 * Implements AppDatabase on top of Room, covering the downloads table and its DAO. When Room opens
 * the file it calls the open delegate: createAllTables on a fresh file, onValidateSchema to check
 * the live table against the expected columns, and onOpen to start change tracking. The
 * invalidation tracker watches the downloads table, which lets the DAO's Flow queries emit again
 * after writes. The DAO is built lazily and shared, and VERSION is 4, the same number declared on
 * AppDatabase.
 */
package bravibex.util.downloader.app2

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import bravibex.util.downloader.app2.DownloadTools.DownloadDao

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "KotlinNoActualForExpect", "ACTUAL_WITHOUT_EXPECT", "ACTUAL_ANNOTATIONS_NOT_MATCH_EXPECT", "UNCHECKED_CAST"])
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first downloadDao call and reused afterwards, so every caller of this database
   * instance shares one DAO.
   */
  private val _downloadDao: Lazy<DownloadDao> = lazy(initializer = {
    DownloadTools_DownloadDao_Impl(this@AppDatabase_Impl)
  })

  /**
   * The delegate carries the schema version and the identity strings that Room checks against the
   * value stored in the file when it opens it.
   */
  override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(VERSION, "904766309a78e34fcb2499b12525add7", "7d3194cfbc9160f91463bfcee4f93964") {
    public override fun createAllTables(connection: SQLiteConnection) {
      // The column names, types and NOT NULL flags here must match the TableInfo built in
      // onValidateSchema, or the open fails validation. The status enum is stored as TEXT.
      val _sql = "CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `status` TEXT NOT NULL, `progress` INTEGER NOT NULL, `mediaGson` TEXT NOT NULL)"
      connection.execSQL(sql = _sql)
      val _sql_1 = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
      connection.execSQL(sql = _sql_1)
      // Records the identity string in Room's bookkeeping table, and INSERT OR REPLACE keeps a
      // single row at that key.
      val _sql_2 = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '904766309a78e34fcb2499b12525add7')"
      connection.execSQL(sql = _sql_2)
    }

    // Used when the destructive fallback runs: only downloads is dropped, and createAllTables then
    // rebuilds it empty.
    public override fun dropAllTables(connection: SQLiteConnection) {
      val _sql = "DROP TABLE IF EXISTS `downloads`"
      connection.execSQL(sql = _sql)
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      // Starts the invalidation tracker on this connection so that writes to downloads notify
      // observing Flows.
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
      // Clears FTS sync triggers before a migration runs; the schema declares no FTS tables.
      dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // Reads the live downloads table and compares it with the expected columns (name, type,
    // nullability and primary-key position), foreign keys and indices. Any difference gives an
    // invalid result whose message shows both versions.
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      val _columnsDownloads: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // id is the only primary-key column, at position 1; the other columns use 0, meaning they
      // are not part of the key.
      _columnsDownloads.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
      _columnsDownloads.put("url", TableInfo.Column(name = "url", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
      _columnsDownloads.put("fileName", TableInfo.Column(name = "fileName", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
      _columnsDownloads.put("filePath", TableInfo.Column(name = "filePath", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
      _columnsDownloads.put("status", TableInfo.Column(name = "status", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
      _columnsDownloads.put("progress", TableInfo.Column(name = "progress", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
      _columnsDownloads.put("mediaGson", TableInfo.Column(name = "mediaGson", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysDownloads: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesDownloads: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoDownloads: TableInfo = TableInfo(name = "downloads", columns = _columnsDownloads, foreignKeys = _foreignKeysDownloads, indices = _indicesDownloads)
      val _existingDownloads: TableInfo = read(connection, "downloads")
      if (!_infoDownloads.equals(other = _existingDownloads)) {
        return ValidationResult(isValid = false, expectedFoundMsg = """
              |downloads(bravibex.util.downloader.app2.DownloadTools.Download).
              | Expected:
              |""".trimMargin() + _infoDownloads + """
              |
              | Found:
              |""".trimMargin() + _existingDownloads)
      }
      return ValidationResult(isValid = true, expectedFoundMsg = null)
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // downloads is the only observed table, with no shadow tables or views mapped to it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloads")
  }

  /**
   * Deletes every row in downloads but keeps the table itself.
   */
  public override fun clearAllTables() {
    // false: no table declares a foreign key.
    performClear(false, "downloads")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO declares no type converters, so the DownloadStatus column is handled without one.
    _typeConvertersMap.put(DownloadDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs or auto-migrations are declared, so a version change falls back to
    // the destructive rebuild set in AppDatabase.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun downloadDao(): DownloadDao = _downloadDao.value

  public companion object {
    public const val VERSION: Int = 4
  }
}
