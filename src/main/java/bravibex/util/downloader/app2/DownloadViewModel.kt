/*
 * Keeps download rows in the local database and hands each new download to WorkManager.
 * startDownload stores a PENDING row and reads it back by its fileName+url key to learn its id. It
 * then enqueues a FileDownloadWorker that carries that id as input and as tag. leaveDownload
 * undoes this by deleting the row, cancelling the work and removing its notification. downloads
 * exposes the pending rows as a StateFlow.
 */
package bravibex.util.downloader.app2

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import bravibex.app.ThisApp
import bravibex.config.App
import bravibex.util.FileUtil
import bravibex.util.downloader.app2.DownloadTools.Download
import bravibex.util.downloader.app2.DownloadTools.DownloadStatus
import java.util.UUID

class DownloadViewModel(application: Application) : ViewModel() {
    private val downloadDao =
        AppDatabase.getDatabase(application).downloadDao()

    companion object {
        suspend fun getById(
            vm: DownloadViewModel,
            key: String
        ): DownloadTools.Download? {
            return try {
                // Takes one snapshot of all rows and returns the first whose fileName followed by
                // url equals key; when none matches, indexing [0] throws and the catch turns that
                // into null.
                vm.downloadDao.getAllDownloads().first().filter { d -> (d.fileName + d.url) == (key) }[0]
            } catch (e: Exception) {
                null
            }
        }

    }

    /**
     * Sharing starts eagerly, so the query is collected from creation onwards; readers see an
     * empty list until the first query result arrives.
     */
    val downloads: StateFlow<List<Download>> =
        downloadDao.getDownloadsByStatus(DownloadStatus.PENDING).
        stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf()
        )


    fun leaveDownload(downloadId: Int, workId: UUID, context: Context) {
        viewModelScope.launch {
            // Lowers the shared background counter that HandelStatus also lowers when a download
            // completes or fails; the notification is then cancelled with a null tag under the row
            // id.
            ThisApp.countDownloadInBackground.intValue--
            downloadDao.delete(downloadId)
            WorkManager.getInstance(App.getAppContext()).cancelWorkById(workId)
            with(NotificationManagerCompat.from(context)) {
                cancel(null, downloadId)
            }
        }
    }

    fun startDownload(url: String, fileName: String, mediaGson: String) {
        FileUtil.ensureDownloadFolder()
        val filePath = "/storage/emulated/0/Download/BraviBex/"
        viewModelScope.launch {
            downloadDao.insert(
                Download(
                    url = url,
                    fileName = fileName,
                    filePath = filePath,
                    status = DownloadStatus.PENDING,
                    mediaGson = mediaGson
                )
            )
            // The id can only be read back after the insert above has stored the row; if the
            // lookup finds nothing, !! throws and no work is enqueued. The same id goes into the
            // input data and into the tag, so the worker and any query by tag can be matched to
            // this row.
            val downloadRequest = OneTimeWorkRequestBuilder<FileDownloadWorker>()
                .setInputData(
                    workDataOf(
                        "url" to url,
                        "fileName" to fileName,
                        "filePath" to filePath,
                        "mediaGson" to mediaGson,
                        "downloadId" to (DownloadViewModel.getById(this@DownloadViewModel,
                            fileName + url)!!.id)
                    )
                )
                .addTag(
                    DownloadViewModel.getById(this@DownloadViewModel,
                        fileName + url)!!.id
                        .toString()
                )
                .build()
            WorkManager.getInstance(App.getAppContext()).enqueue(downloadRequest)
        }
    }
}
