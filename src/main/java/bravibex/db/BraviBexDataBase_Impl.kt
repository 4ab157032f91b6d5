/*
 * Implements the Room database as eight SQLite tables, each reached through one lazily built DAO.
 * When the database opens, Room uses the delegate from createOpenDelegate to create every table on
 * a new file, or to check every table on an existing file against the expected column layout. The
 * invalidation tracker and clearAllTables both use the same eight table names, and the DAO
 * accessors hand out one shared DAO instance per database object. Adding or changing a table means
 * editing the CREATE statement, the matching validation block, the tracker list and the clear list
 * together.
 */
package bravibex.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import bravibex.db.dao.CacheRubikaDao
import bravibex.db.dao.CacheRubikaDao_Impl
import bravibex.db.dao.ChartUnfollowYabDao
import bravibex.db.dao.ChartUnfollowYabDao_Impl
import bravibex.db.dao.DownloadingDao
import bravibex.db.dao.DownloadingDao_Impl
import bravibex.db.dao.DownloadsDao
import bravibex.db.dao.DownloadsDao_Impl
import bravibex.db.dao.OfflineDownloadsDao
import bravibex.db.dao.OfflineDownloadsDao_Impl
import bravibex.db.dao.PageRubikaDao
import bravibex.db.dao.PageRubikaDao_Impl
import bravibex.db.dao.SearchHistoryRubikaDao
import bravibex.db.dao.SearchHistoryRubikaDao_Impl
import bravibex.db.dao.UsersRubikaDao
import bravibex.db.dao.UsersRubikaDao_Impl
import kotlin.reflect.KClass

/**
 * The suppressed warnings cover the class name with an underscore, casts the checker cannot prove
 * and explicit public modifiers. The class body keeps no state of its own beyond the eight lazy
 * DAO holders.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ktlint:standard:class-naming", "RedundantVisibilityModifier"])
public class BraviBexDataBase_Impl : BraviBexDataBase() {
  /**
   * Kotlin's lazy defaults to synchronized mode, so the DAO is built once on first access, even if
   * threads race, and every later call gets that same instance. Passing this ties the DAO to this
   * database's connections.
   */
  private val _offlineDownloadsDao: Lazy<OfflineDownloadsDao> = lazy {
    OfflineDownloadsDao_Impl(this)
  }

  private val _usersRubikaDao: Lazy<UsersRubikaDao> = lazy {
    UsersRubikaDao_Impl(this)
  }

  private val _downloadsDao: Lazy<DownloadsDao> = lazy {
    DownloadsDao_Impl(this)
  }

  private val _downloadingDao: Lazy<DownloadingDao> = lazy {
    DownloadingDao_Impl(this)
  }

  private val _searchHistoryRubikaDao: Lazy<SearchHistoryRubikaDao> = lazy {
    SearchHistoryRubikaDao_Impl(this)
  }

  private val _cacheRubikaDao: Lazy<CacheRubikaDao> = lazy {
    CacheRubikaDao_Impl(this)
  }

  private val _pageRubikaDao: Lazy<PageRubikaDao> = lazy {
    PageRubikaDao_Impl(this)
  }

  /**
   * This holder backs the accessor pageRubikaInfoDao, not pageRubikaDao, so the two names do not
   * line up.
   */
  private val _chartUnfollowYabDao: Lazy<ChartUnfollowYabDao> = lazy {
    ChartUnfollowYabDao_Impl(this)
  }

  /**
   * Room calls this when the file is first opened. The returned delegate decides how a new file is
   * built, what runs around migrations and whether an existing file is accepted.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // 30 is the schema version. The first hash is written into room_master_table by
    // createAllTables, so the two copies must stay identical or an opened file fails the identity
    // check. The second string is the older-format hash that Room also accepts.
    val openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(30, "ca6a0901e2d99ba8ade71083510cc870", "51d752a9fe66a2f55f735882ded2059f") {
      // Every statement uses IF NOT EXISTS, so running it on a file that already has some of these
      // tables leaves them untouched. Each column list must match the expected TableInfo in
      // onValidateSchema exactly: same names, same types, same NOT NULL flags.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDownloadsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `mime` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UsersRubikaEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `auth` TEXT NOT NULL, `userId` TEXT NOT NULL)")
        // content is the only nullable column among the eight tables, and onValidateSchema marks
        // it with notNull false to match.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `is_multi` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `mime` TEXT NOT NULL, `caption` TEXT NOT NULL, `profile` TEXT NOT NULL, `content` TEXT, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `post_id` TEXT NOT NULL, `username` TEXT NOT NULL)")
        // currentBytes and totalBytes are SQLite INTEGER, which holds values up to 64 bits, so
        // byte counts beyond 2 GB still fit.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadId` INTEGER NOT NULL, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `caption` TEXT NOT NULL, `profile` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `username` TEXT NOT NULL, `currentBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `speed` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idPage` TEXT NOT NULL, `username` TEXT NOT NULL, `profile` TEXT NOT NULL, `name` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CacheRubikaEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `mime` TEXT NOT NULL)")
        // The four follower and following columns are stored as BLOB and are NOT NULL, so a row
        // cannot be written without all four byte values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PageRubikaEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` TEXT NOT NULL, `followersBase` BLOB NOT NULL, `followers` BLOB NOT NULL, `followingsBase` BLOB NOT NULL, `followings` BLOB NOT NULL, `refreshTime` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChartUnfollowYabEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idPage` TEXT NOT NULL, `followers` BLOB NOT NULL, `followings` BLOB NOT NULL)")
        // room_master_table holds a single row with the fixed id 42. INSERT OR REPLACE overwrites
        // that row instead of adding a second one when the statement runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca6a0901e2d99ba8ade71083510cc870')")
      }

      // This does not drop room_master_table, so the identity row survives. With no foreign keys
      // declared, the order of the drops does not matter.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `OfflineDownloadsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `UsersRubikaEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `DownloadsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `DownloadingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchHistoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `CacheRubikaEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PageRubikaEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ChartUnfollowYabEntity`")
      }

      // Nothing is seeded, so a new database starts with all eight tables empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // This must run on every open, not only on creation. Otherwise the invalidation tracker
      // never learns of table changes and observers of these tables are never notified.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // This removes full-text-search sync triggers before a migration runs. The tracker's shadow
      // table map is empty, so no table here is registered as full-text.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No cleanup step follows a migration.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each of the eight tables, in the same order as createAllTables, this builds the
      // expected TableInfo, reads the real one from the file and compares them. It returns at the
      // first mismatch, so a report names only one table even if several differ. A valid result
      // comes back only when all eight match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsOfflineDownloadsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column(name, type, notNull, primaryKeyPosition, ...): the position is 1 for id and 0 for
        // every other column; notNull must agree with NOT NULL in the CREATE statement, or
        // validation fails on a freshly created file.
        _columnsOfflineDownloadsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDownloadsEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDownloadsEntity.put("mime", TableInfo.Column("mime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty foreign key and index sets are part of the comparison, so an index or foreign
        // key that exists in the file but is not declared here makes this table fail the check.
        val _foreignKeysOfflineDownloadsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOfflineDownloadsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOfflineDownloadsEntity: TableInfo = TableInfo("OfflineDownloadsEntity", _columnsOfflineDownloadsEntity, _foreignKeysOfflineDownloadsEntity, _indicesOfflineDownloadsEntity)
        // TableInfo.read queries the open connection for the table's actual columns, foreign keys
        // and indices. A missing table comes back with no columns and therefore fails the
        // comparison.
        val _existingOfflineDownloadsEntity: TableInfo = TableInfo.read(connection, "OfflineDownloadsEntity")
        // equals compares the table name, every column's name, type, nullability and primary key
        // position, and the foreign key and index sets.
        if (!_infoOfflineDownloadsEntity.equals(_existingOfflineDownloadsEntity)) {
          // The message puts the expected layout above the found layout, so a mismatched column
          // shows up by reading the two listings side by side.
          return RoomOpenDelegate.ValidationResult(false, """
              |OfflineDownloadsEntity(bravibex.db.model.OfflineDownloadsEntity).
              | Expected:
              |""".trimMargin() + _infoOfflineDownloadsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineDownloadsEntity)
        }
        // Same pattern for the second table: two TEXT columns besides the autoincrement id.
        val _columnsUsersRubikaEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUsersRubikaEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersRubikaEntity.put("auth", TableInfo.Column("auth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersRubikaEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsersRubikaEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsersRubikaEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUsersRubikaEntity: TableInfo = TableInfo("UsersRubikaEntity", _columnsUsersRubikaEntity, _foreignKeysUsersRubikaEntity, _indicesUsersRubikaEntity)
        val _existingUsersRubikaEntity: TableInfo = TableInfo.read(connection, "UsersRubikaEntity")
        if (!_infoUsersRubikaEntity.equals(_existingUsersRubikaEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |UsersRubikaEntity(bravibex.db.model.UsersRubikaEntity).
              | Expected:
              |""".trimMargin() + _infoUsersRubikaEntity + """
              |
              | Found:
              |""".trimMargin() + _existingUsersRubikaEntity)
        }
        // This table has thirteen columns. Each type and nullability flag here must track the
        // CREATE statement one to one.
        val _columnsDownloadsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // is_multi is declared INTEGER and NOT NULL both here and in the CREATE statement.
        _columnsDownloadsEntity.put("is_multi", TableInfo.Column("is_multi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("downloadId", TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("mime", TableInfo.Column("mime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("profile", TableInfo.Column("profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false only for content, which matches its CREATE definition without NOT NULL.
        // Flipping either side alone would reject every file.
        _columnsDownloadsEntity.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("post_id", TableInfo.Column("post_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadsEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadsEntity: TableInfo = TableInfo("DownloadsEntity", _columnsDownloadsEntity, _foreignKeysDownloadsEntity, _indicesDownloadsEntity)
        val _existingDownloadsEntity: TableInfo = TableInfo.read(connection, "DownloadsEntity")
        if (!_infoDownloadsEntity.equals(_existingDownloadsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DownloadsEntity(bravibex.db.model.DownloadsEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadsEntity)
        }
        // The expected map holds twelve columns, including the two INTEGER byte counters.
        val _columnsDownloadingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadingEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("downloadId", TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("profile", TableInfo.Column("profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("currentBytes", TableInfo.Column("currentBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("totalBytes", TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingEntity.put("speed", TableInfo.Column("speed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadingEntity: TableInfo = TableInfo("DownloadingEntity", _columnsDownloadingEntity, _foreignKeysDownloadingEntity, _indicesDownloadingEntity)
        val _existingDownloadingEntity: TableInfo = TableInfo.read(connection, "DownloadingEntity")
        if (!_infoDownloadingEntity.equals(_existingDownloadingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DownloadingEntity(bravibex.db.model.DownloadingEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadingEntity)
        }
        // This table has four TEXT columns besides the key, all required.
        val _columnsSearchHistoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistoryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryEntity.put("idPage", TableInfo.Column("idPage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryEntity.put("profile", TableInfo.Column("profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistoryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchHistoryEntity: TableInfo = TableInfo("SearchHistoryEntity", _columnsSearchHistoryEntity, _foreignKeysSearchHistoryEntity, _indicesSearchHistoryEntity)
        val _existingSearchHistoryEntity: TableInfo = TableInfo.read(connection, "SearchHistoryEntity")
        if (!_infoSearchHistoryEntity.equals(_existingSearchHistoryEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SearchHistoryEntity(bravibex.db.model.SearchHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoSearchHistoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistoryEntity)
        }
        // Same layout as the offline downloads table except that path is replaced by uri.
        val _columnsCacheRubikaEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCacheRubikaEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheRubikaEntity.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheRubikaEntity.put("mime", TableInfo.Column("mime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCacheRubikaEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCacheRubikaEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCacheRubikaEntity: TableInfo = TableInfo("CacheRubikaEntity", _columnsCacheRubikaEntity, _foreignKeysCacheRubikaEntity, _indicesCacheRubikaEntity)
        val _existingCacheRubikaEntity: TableInfo = TableInfo.read(connection, "CacheRubikaEntity")
        if (!_infoCacheRubikaEntity.equals(_existingCacheRubikaEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CacheRubikaEntity(bravibex.db.model.CacheRubikaEntity).
              | Expected:
              |""".trimMargin() + _infoCacheRubikaEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCacheRubikaEntity)
        }
        // The BLOB type in these entries must match the CREATE statement. Declaring any of them as
        // TEXT here would fail the check for every existing file.
        val _columnsPageRubikaEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPageRubikaEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageRubikaEntity.put("pageId", TableInfo.Column("pageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageRubikaEntity.put("followersBase", TableInfo.Column("followersBase", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageRubikaEntity.put("followers", TableInfo.Column("followers", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageRubikaEntity.put("followingsBase", TableInfo.Column("followingsBase", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageRubikaEntity.put("followings", TableInfo.Column("followings", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageRubikaEntity.put("refreshTime", TableInfo.Column("refreshTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageRubikaEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPageRubikaEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPageRubikaEntity: TableInfo = TableInfo("PageRubikaEntity", _columnsPageRubikaEntity, _foreignKeysPageRubikaEntity, _indicesPageRubikaEntity)
        val _existingPageRubikaEntity: TableInfo = TableInfo.read(connection, "PageRubikaEntity")
        if (!_infoPageRubikaEntity.equals(_existingPageRubikaEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PageRubikaEntity(bravibex.db.model.PageRubikaEntity).
              | Expected:
              |""".trimMargin() + _infoPageRubikaEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPageRubikaEntity)
        }
        // This is the last table checked. Its two BLOB columns mirror the followers and followings
        // columns of the page table.
        val _columnsChartUnfollowYabEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChartUnfollowYabEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChartUnfollowYabEntity.put("idPage", TableInfo.Column("idPage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChartUnfollowYabEntity.put("followers", TableInfo.Column("followers", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChartUnfollowYabEntity.put("followings", TableInfo.Column("followings", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChartUnfollowYabEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChartUnfollowYabEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChartUnfollowYabEntity: TableInfo = TableInfo("ChartUnfollowYabEntity", _columnsChartUnfollowYabEntity, _foreignKeysChartUnfollowYabEntity, _indicesChartUnfollowYabEntity)
        val _existingChartUnfollowYabEntity: TableInfo = TableInfo.read(connection, "ChartUnfollowYabEntity")
        if (!_infoChartUnfollowYabEntity.equals(_existingChartUnfollowYabEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ChartUnfollowYabEntity(bravibex.db.model.ChartUnfollowYabEntity).
              | Expected:
              |""".trimMargin() + _infoChartUnfollowYabEntity + """
              |
              | Found:
              |""".trimMargin() + _existingChartUnfollowYabEntity)
        }
        // Reached only after all eight comparisons succeed, so null signals that there is no
        // mismatch to report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return openDelegate
  }

  /**
   * The tracker watches exactly the eight listed tables. A table left out of this list never
   * triggers change notifications for queries that read it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: no table has a full-text shadow table and no view depends on these
    // tables.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "OfflineDownloadsEntity", "UsersRubikaEntity", "DownloadsEntity", "DownloadingEntity", "SearchHistoryEntity", "CacheRubikaEntity", "PageRubikaEntity", "ChartUnfollowYabEntity")
  }

  /**
   * The false argument tells performClear that no foreign keys exist. The call deletes the rows of
   * the listed tables and keeps their schema and the identity row.
   */
  public override fun clearAllTables() {
    super.performClear(false, "OfflineDownloadsEntity", "UsersRubikaEntity", "DownloadsEntity", "DownloadingEntity", "SearchHistoryEntity", "CacheRubikaEntity", "PageRubikaEntity", "ChartUnfollowYabEntity")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room checks these
   * against the converters passed to the database builder, so a DAO that declares a converter the
   * builder lacks fails at startup.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Only this entry reads requiredConverters as a property. Every other entry calls
    // getRequiredConverters(). Either form must yield the same kind of list.
    _typeConvertersMap.put(OfflineDownloadsDao::class, OfflineDownloadsDao_Impl.requiredConverters)
    _typeConvertersMap.put(UsersRubikaDao::class, UsersRubikaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadsDao::class, DownloadsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadingDao::class, DownloadingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryRubikaDao::class, SearchHistoryRubikaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CacheRubikaDao::class, CacheRubikaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PageRubikaDao::class, PageRubikaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChartUnfollowYabDao::class, ChartUnfollowYabDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The empty set means no auto-migration spec class has to be provided to the builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are returned, so this class adds nothing for upgrading from an earlier
   * schema version.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazy holder's value, so repeated calls return the same DAO object
   * for the life of this database instance.
   */
  public override fun offlineDownloadsDao(): OfflineDownloadsDao = _offlineDownloadsDao.value

  /**
   * The accessor name is userRubikaDao while the type is UsersRubikaDao. Callers must use the name
   * as written.
   */
  public override fun userRubikaDao(): UsersRubikaDao = _usersRubikaDao.value

  public override fun downloadsDao(): DownloadsDao = _downloadsDao.value

  public override fun downloadingDao(): DownloadingDao = _downloadingDao.value

  /**
   * This returns the DAO for SearchHistoryEntity, although the accessor's name drops the word
   * Rubika that appears in the type name.
   */
  public override fun searchHistoryDao(): SearchHistoryRubikaDao = _searchHistoryRubikaDao.value

  public override fun cacheRubikaDao(): CacheRubikaDao = _cacheRubikaDao.value

  public override fun pageRubikaDao(): PageRubikaDao = _pageRubikaDao.value

  /**
   * Despite its name, this accessor returns the DAO typed ChartUnfollowYabDao, not a page DAO.
   */
  public override fun pageRubikaInfoDao(): ChartUnfollowYabDao = _chartUnfollowYabDao.value
}
