/*
 * Downloads one URL into a file as a WorkManager background job, reporting progress through a
 * notification and a database record. doWork reads the url, fileName, filePath, mediaGson and
 * downloadId inputs and streams the HTTP body to disk in 1024-byte chunks. At each new even
 * percentage it calls showProgressNotification and writes the status and progress through the DAO.
 * A complete body records COMPLETED and the absolute path, triggers a media scan, shows the result
 * notification and hands a COMPLETED Download to HandelStatus. An exception leads to the same
 * steps with FAILED. Both notification helpers use the download id as the notification id, so the
 * result replaces the progress entry.
 */
package bravibex.util.downloader.app2

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.NotificationChannelHelper
import bravibex.util.downloader.app2.DownloadTools.Download

class FileDownloadWorker(
    private val appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    companion object {

        /**
         * Builds a cancel action that broadcasts to ActionStopNotification with the work id and
         * download id. The download id is also the request code, so each download gets its own
         * PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras on every call.
         */
        @SuppressLint("MissingPermission")
        fun showProgressNotification(
            worker: FileDownloadWorker,
            context: Context,
            download: Download,
            workId: UUID
        ) {
            val cancelIntent = Intent(context, ActionStopNotification::class.java)
            cancelIntent.putExtra("workId", workId.toString())
            cancelIntent.putExtra("downloadId", download.id)

            // From API 23 onward the intent is marked immutable. Older versions take only
            // FLAG_UPDATE_CURRENT.
            val cancelPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(
                    context, download.id, cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context, download.id, cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from API 26. The builders below post to
            // "downloader_channel", so the channel is created before each notify on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.noOpInit()
                notificationManager.createNotificationChannel(NotificationChannelHelper.createDownloadChannel())
            }

            val notification = NotificationCompat.Builder(context, "downloader_channel").apply {
                setContentTitle("Downloading ${download.fileName}")
                setContentText("Progress: ${download.progress}%")
                setSmallIcon(android.R.drawable.stat_sys_download_done)
                addAction(
                    android.R.drawable.stat_sys_download_done, "Cancel", cancelPendingIntent
                )
                // The bar runs from 0 to 100 and matches the percentage text. For example,
                // progress 50 fills half the bar.
                setProgress(100, download.progress, false)
                // The notification can't be swiped away only while the status is DOWNLOADING.
                setOngoing(download.status == DownloadTools.DownloadStatus.DOWNLOADING)
            }.build()

            // Nothing is posted when the POST_NOTIFICATIONS check fails. The download itself
            // carries on.
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                NotificationManagerCompat.from(context)
                    .notify(download.id, notification)
            }
        }

        /**
         * Only COMPLETED and FAILED produce a notification. Both are high priority and dismiss
         * themselves when tapped.
         */
        @SuppressLint("MissingPermission")
        fun showResultNotification(
            worker: FileDownloadWorker,
            context: Context,
            status: DownloadTools.DownloadStatus,
            fileName: String,
            downloadId: Int,
            filePath: String
        ) {
            val notificationManager = NotificationManagerCompat.from(context)

            val notificationBuilder =
                NotificationCompat.Builder(context, "downloader_channel").apply {
                    when (status) {
                        DownloadTools.DownloadStatus.COMPLETED -> {
                            setContentTitle("Download Complete")
                            setContentText("File saved to $filePath")
                            setSmallIcon(android.R.drawable.stat_sys_download_done)
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                            setAutoCancel(true)
                        }

                        DownloadTools.DownloadStatus.FAILED -> {
                            setContentTitle("Download Failed")
                            setContentText("Failed to download $fileName")
                            setSmallIcon(android.R.drawable.stat_notify_error)
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                            setAutoCancel(true)
                        }

                        else -> {
                            // This returns from the whole function before the cancel below runs,
                            // so with any other status the progress notification stays as it is.
                            return
                        }
                    }
                }

            // The progress entry is removed before the permission check. So it goes away even when
            // the result can't be posted.
            notificationManager.cancel(downloadId)

            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationManager.notify(
                    downloadId, notificationBuilder.build()
                )
            }
        }
    }

    /**
     * The network, file and database work all runs on the IO dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // If any of these four inputs is missing, the work fails at once. No database update,
        // notification or HandelStatus call happens.
        val urlString = inputData.getString("url") ?: return@withContext Result.failure()
        val fileName = inputData.getString("fileName") ?: return@withContext Result.failure()
        val filePath = inputData.getString("filePath") ?: return@withContext Result.failure()
        val mediaGson = inputData.getString("mediaGson") ?: return@withContext Result.failure()
        // A non-Int value under "downloadId", such as a Long, falls back to -1. All database
        // updates and notifications then use that id.
        val downloadId = inputData.keyValueMap["downloadId"] as? Int ?: -1
        try {
            val file = File(filePath, fileName)

            // A URL whose connection is not an HttpURLConnection throws a ClassCastException. The
            // catch below then sends it down the FAILED path.
            val connection = URL(urlString).openConnection() as HttpURLConnection
            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // A refused fetch is a finished download too: it leaves the background count.
                HandelStatus().handler(Download(downloadId, urlString, fileName, filePath, DownloadTools.DownloadStatus.FAILED, 0, mediaGson))
                // This return skips the database update and the failed notification that the
                // exception path performs.
                return@withContext Result.failure()
            }

            val fileLength = connection.contentLength
            var bytesRead = 0
            // Starting at -1 lets the first even percentage, 0, get reported.
            var oldProgress = -1

            connection.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    val data = ByteArray(1024)
                    var count: Int

                    while (input.read(data).also { count = it } != -1) {
                        // isStopped becomes true once the work is cancelled. The progress
                        // notification is removed and the work fails. The partly written file and
                        // the database record are left unchanged.
                        if (isStopped) {
                            NotificationManagerCompat.from(appContext)
                                .cancel(null, downloadId)
                            return@withContext Result.failure()
                        }

                        output.write(data, 0, count)
                        bytesRead += count
                        // The count is widened to Long before multiplying by 100, because an Int
                        // would overflow past about 21 MB. For example, 512000 bytes of 1024000
                        // gives 51200000 / 1024000 = 50.
                        val progress = (bytesRead.toLong() * 100 / fileLength).toInt()
                        // Reporting happens only on even percentages, and only once for each
                        // value. For example, successive chunks at 3, 4, 4 and 5 percent report 4
                        // a single time.
                        if (progress % 2 == 0) {
                            if (progress != oldProgress) {
                                showProgressNotification(
                                    this@FileDownloadWorker, appContext, Download(
                                        downloadId, urlString, fileName, filePath,
                                        DownloadTools.DownloadStatus.DOWNLOADING,
                                        progress, mediaGson
                                    ), this@FileDownloadWorker.id
                                )
                                val db = AppDatabase.getDatabase(appContext)
                                val downloadDao = db.downloadDao()

                                downloadDao.updateStatusAndProgress(
                                    downloadId, DownloadTools.DownloadStatus.DOWNLOADING,
                                    progress,
                                )
                            }
                            // oldProgress changes only on even values, so an odd percentage in
                            // between never causes an even one to be reported again.
                            oldProgress = progress
                        }
                    }
                    // The buffered bytes are flushed while the stream is still open, before the
                    // length check reads the count.
                    output.flush()
                }
            }

            // Success needs the byte count to equal the declared length exactly, or any count when
            // no length was declared (-1). A short body ends in failure without marking the record FAILED.
            if (fileLength < 0 || bytesRead == fileLength) {
                val db = AppDatabase.getDatabase(appContext)
                val downloadDao = db.downloadDao()

                downloadDao.updateStatusAndProgress(
                    downloadId, DownloadTools.DownloadStatus.COMPLETED, 100
                )
                // The stored path is the absolute path of the written file, which combines
                // filePath and fileName.
                downloadDao.updateFilePath(downloadId, file.absolutePath)

                // Asks the media scanner to index the new file so that media apps can find it. No
                // callback is passed.
                MediaScannerConnection.scanFile(
                    appContext, arrayOf(file.absolutePath), null, null
                )
                showResultNotification(
                    this@FileDownloadWorker, appContext,
                    DownloadTools.DownloadStatus.COMPLETED, fileName, downloadId, filePath
                )
                // HandelStatus runs in a new scope that is not tied to this worker. doWork returns
                // success without waiting for it to finish.
                CoroutineScope(Dispatchers.IO).launch {
                    val status = HandelStatus()
                    status.handler(
                        Download(
                            downloadId, urlString, fileName, filePath,
                            DownloadTools.DownloadStatus.COMPLETED, 100, mediaGson
                        )
                    )
                }
                return@withContext Result.success()
            }
            return@withContext Result.failure()

        } catch (e: Exception) {
            // Falls through to mark the download as failed
        }


        // This is reached only after an exception. The record is marked FAILED with progress 0.
        val db = AppDatabase.getDatabase(appContext)
        val downloadDao = db.downloadDao()

        downloadDao.updateStatusAndProgress(downloadId, DownloadTools.DownloadStatus.FAILED, 0)
        showResultNotification(
            this@FileDownloadWorker, appContext,
            DownloadTools.DownloadStatus.FAILED, fileName, downloadId, filePath
        )
        // As on the success path, this launch is detached and can outlive the worker's result.
        CoroutineScope(Dispatchers.IO).launch {
            val status = HandelStatus()
            status.handler(
                Download(
                    downloadId, urlString, fileName, filePath,
                    DownloadTools.DownloadStatus.FAILED, 0, mediaGson
                )
            )
        }
        // After an exception the work ends as failed and is not retried.
        return@withContext Result.failure()

    }
}
