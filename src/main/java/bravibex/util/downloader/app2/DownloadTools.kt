package bravibex.util.downloader.app2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

object DownloadTools {

    /**
     * Leaving id at its default of 0 lets SQLite assign the next key on insert.
     */
    @Entity(tableName = "downloads")
    data class Download(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        val url: String,
        val fileName: String,
        val filePath: String,
        val status: DownloadStatus,
        val progress: Int = 0,
        val mediaGson : String
    )

    // Stored by name in the status column.
    enum class DownloadStatus { PENDING, DOWNLOADING, COMPLETED, FAILED }

    @Dao
    interface DownloadDao {

        /**
         * Matches on url, not id. When several rows share a url, only the first returned row comes
         * back, and null means no row matched.
         */
        @Query("SELECT * FROM downloads WHERE url = :url")
        suspend fun getDownloadById(url: String): Download?

        @Query("SELECT * FROM downloads WHERE id = :id")
        suspend fun getDownloadByDownloadId(id: Int): Download?

        @Query("SELECT * FROM downloads ORDER BY id DESC")
        fun getAllDownloads(): Flow<List<Download>>

        @Query("SELECT * FROM downloads WHERE status = :status")
        fun getDownloadsByStatus(status: DownloadStatus): Flow<List<Download>>

        @Query("SELECT * FROM downloads WHERE status = :status order by id desc limit 1")
        suspend fun getLatestDownloadsByStatus(status: DownloadStatus): Download

        /**
         * Returns Int from SELECT *, so Room reads the first column, which is id, of the newest
         * matching row, or null if none matches.
         */
        @Query("SELECT * FROM downloads WHERE status = :status order by id desc limit 1")
        suspend fun getFailedLatestDownloadsByStatus(status: DownloadStatus): Int?

        @Query("SELECT * FROM downloads WHERE status = :status order by id asc")
        suspend fun getListDownloadsByStatus(status: DownloadStatus): List<Download>

        @Query("SELECT * FROM downloads WHERE status = :status")
        suspend fun getNumberDownloadsByStatus(status: DownloadStatus): List<Download>?

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insert(download: Download)

        /**
         * Matches on the primary key; a row whose id is not in the table changes nothing.
         */
        @Update
        suspend fun update(download: Download)

        @Delete
        suspend fun delete(download: Download)

        /**
         * Deletes by id without loading the row first.
         */
        @Query("DELETE FROM downloads WHERE id = :id")
        suspend fun delete(id: Int)

        /**
         * Writes only status and progress, so filePath and the other columns keep their values.
         */
        @Query("UPDATE downloads SET status = :status, progress = :progress WHERE id = :id")
        suspend fun updateStatusAndProgress(id: Int, status: DownloadStatus, progress: Int)

        @Query("UPDATE downloads SET filePath = :filePath WHERE id = :id")
        suspend fun updateFilePath(id: Int, filePath: String)

    }

}
