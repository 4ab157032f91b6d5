/*
 * Queues a single file with the system DownloadManager into the public Downloads/BraviBex folder.
 * The returned id is the key that DownloadViewModel uses for the post JSON in preferences, and
 * DownloadCompletedReceive later matches that key in the completion broadcast.
 */
package bravibex.util.downloader.mobile.model

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import bravibex.MainActivity

class MobileDownloadManager (
    context: MainActivity
) {
    private val context: Context = context
    /**
     * Fetched again on every download call and never read outside that call.
     */
    private lateinit var downloadManager: DownloadManager

    // Enqueues the file into Downloads/BraviBex and returns its download id, or -1 below API 23
    suspend fun download(fileName: String, downloadUrl: String): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            downloadManager = context.getSystemService(DownloadManager::class.java)!!
            val request = DownloadManager.Request(Uri.parse(downloadUrl))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "BraviBex/$fileName")
                .setAllowedOverMetered(true)
                .setTitle(fileName)
                .setDescription("BraviBex")
            // enqueue returns the id that the completion broadcast carries in EXTRA_DOWNLOAD_ID.
            downloadManager.enqueue(request)
        } else {
            -1L
        }
    }
}
