package bravibex.util.downloader.app2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import bravibex.util.downloader.app2.DownloadTools.Download
import bravibex.util.downloader.app2.DownloadTools.DownloadStatus.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun downloadQueueRoundTrip() = runBlocking<Unit> {
        val db = AppDatabase.getDatabase(app)
        val dao = db.downloadDao()
        withContext(Dispatchers.IO) { db.clearAllTables() }
        // The download screen collects the pending rows before anything is queued.
        val pending = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(10_000) { dao.getDownloadsByStatus(PENDING).first { it.size == 2 } }
        }
        val queued = Download(url = "https://cdn/a.mp4", fileName = "a.mp4", filePath = "/d/", status = PENDING, mediaGson = "{\"id\":1}")
        dao.insert(queued)
        dao.insert(queued)
        assertEquals(2, pending.await().size)
        // Newest first, so the row just queued is the one found by its file name and url.
        val (newer, older) = dao.getAllDownloads().first()
        assertTrue(newer.id > older.id)
        assertEquals(queued.copy(id = newer.id), newer)

        dao.updateStatusAndProgress(newer.id, DOWNLOADING, 40)
        dao.updateFilePath(newer.id, "/d/a.mp4")
        val moving = newer.copy(status = DOWNLOADING, progress = 40, filePath = "/d/a.mp4")
        assertEquals(moving, dao.getDownloadByDownloadId(newer.id))
        assertEquals(moving, dao.getLatestDownloadsByStatus(DOWNLOADING))
        assertEquals(listOf(older), dao.getListDownloadsByStatus(PENDING))
        assertNull(dao.getFailedLatestDownloadsByStatus(FAILED))
        // Inserting an existing id replaces that row.
        dao.insert(older.copy(status = FAILED))
        assertEquals(older.id, dao.getFailedLatestDownloadsByStatus(FAILED))
        dao.update(moving.copy(status = COMPLETED, progress = 100))
        assertEquals(1, dao.getNumberDownloadsByStatus(COMPLETED)!!.size)
        assertEquals(2, dao.getAllDownloads().first().size)

        dao.delete(moving)
        dao.delete(older.id)
        assertNull(dao.getDownloadById(queued.url))
        // A status the enum does not know fails the read instead of being guessed.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO downloads (url, fileName, filePath, status, progress, mediaGson) VALUES ('u', 'f', 'p', 'PAUSED', 0, '')")
        assertThrows(IllegalArgumentException::class.java) { runBlocking { dao.getAllDownloads().first() } }
        withContext(Dispatchers.IO) { db.clearAllTables() }
        assertEquals(emptyList<Download>(), dao.getAllDownloads().first())
    }
}
