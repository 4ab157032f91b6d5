/*
 * Declares the Room database of eight entity tables at schema version 2 and registers the
 * converter classes. It exposes one abstract DAO accessor per area, which Room implements. The
 * companion builds the database file "BraviBexDB" on first request and hands the same instance to
 * later callers.
 */
package bravibex.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import bravibex.converters.FloatEntryListConverter
import bravibex.converters.ListPageConverter
import bravibex.converters.PageRubikaConverter
import bravibex.db.dao.CacheRubikaDao
import bravibex.db.dao.ChartUnfollowYabDao
import bravibex.db.dao.DownloadingDao
import bravibex.db.dao.DownloadsDao
import bravibex.db.dao.OfflineDownloadsDao
import bravibex.db.dao.PageRubikaDao
import bravibex.db.dao.SearchHistoryRubikaDao
import bravibex.db.dao.UsersRubikaDao
import bravibex.db.model.CacheRubikaEntity
import bravibex.db.model.ChartUnfollowYabEntity
import bravibex.db.model.DownloadingEntity
import bravibex.db.model.DownloadsEntity
import bravibex.db.model.OfflineDownloadsEntity
import bravibex.db.model.PageRubikaEntity
import bravibex.db.model.SearchHistoryEntity
import bravibex.db.model.UsersRubikaEntity

/**
 * Any change to the entity list or columns needs a version bump. Upgrades from version 1 go
 * through the declared auto-migration, and other jumps fall to the destructive fallback below.
 */
@Database(
    entities = [
        UsersRubikaEntity::class,
        CacheRubikaEntity::class,
        PageRubikaEntity::class,
        SearchHistoryEntity::class,
        DownloadingEntity::class,
        DownloadsEntity::class,
        OfflineDownloadsEntity::class,
        ChartUnfollowYabEntity::class
    ],
    autoMigrations = [
        AutoMigration(from = 1, to = 2)
    ],
    version = 2
)
/**
 * FloatEntryListConverter and PageRubikaConverter are other names for ListPageConverter, which
 * holds both list conversions; no column needs a String-list or version converter.
 */
@TypeConverters(value = [
    FloatEntryListConverter::class,
    PageRubikaConverter::class,
    ListPageConverter::class
])
abstract class BraviBexDataBase : RoomDatabase() {
    abstract fun userRubikaDao(): UsersRubikaDao
    abstract fun searchHistoryDao(): SearchHistoryRubikaDao
    abstract fun cacheRubikaDao(): CacheRubikaDao
    abstract fun pageRubikaDao(): PageRubikaDao
    abstract fun downloadingDao(): DownloadingDao
    abstract fun downloadsDao(): DownloadsDao
    abstract fun offlineDownloadsDao(): OfflineDownloadsDao
    /**
     * Callers reach ChartUnfollowYabDao through this accessor name.
     */
    abstract fun pageRubikaInfoDao(): ChartUnfollowYabDao

    companion object {
        /**
         * Holds the built database for the life of the process once set.
         */
        private var instance: BraviBexDataBase? = null

        /**
         * Only the first call uses its context to build. Later calls return the cached instance
         * and ignore the argument.
         */
        fun getInstance(context: Context): BraviBexDataBase {
            if (instance == null) {
                // fallbackToDestructiveMigration makes Room drop and recreate all tables, losing
                // their rows, whenever it finds no migration path from the version on disk.
                instance = Room
                    .databaseBuilder(
                        context,
                        BraviBexDataBase::class.java,
                        "BraviBexDB"
                    )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            // The branch above assigns instance when it was null, so the cast sees a built
            // database.
            return instance as BraviBexDataBase
        }
    }
}
