/*
 * Declares the Room database that holds the single downloads table at schema version 4, and hands
 * out one shared instance per process.
 */
package bravibex.util.downloader.app2

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [DownloadTools.Download::class], version = 4)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadTools.DownloadDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            // Once an instance is cached, later calls return it without taking the companion's
            // lock.
            return INSTANCE ?: synchronized(this) {
                // If the version changes and no migration exists, Room drops the tables and
                // creates them again, so saved download rows are lost.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "downloader_data.db"
                )
                    .fallbackToDestructiveMigration(dropAllTables = false)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
