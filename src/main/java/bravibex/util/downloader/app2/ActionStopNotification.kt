/*
 * Receives a broadcast that names a background work item and a download, and passes both ids with
 * the context to DownloadViewModel.leaveDownload. It does nothing when the intent, the workId
 * extra or the context is missing.
 */
package bravibex.util.downloader.app2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.UUID

class ActionStopNotification : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val stringExtra = intent.getStringExtra("workId")
            if (stringExtra != null) {
                // Falls back to -1 when the intent has no downloadId, and that value is passed on
                // unchanged.
                val downloadID = intent.getIntExtra("downloadId", -1)
                // The view model opens the database with the app's own context.
                val dm = DownloadViewModel(context?.applicationContext as? Application ?: return)
                // UUID.fromString throws IllegalArgumentException if the extra is not a
                // well-formed UUID, and nothing here catches it.
                val workId = UUID.fromString(stringExtra)
                if (context == null)
                    return
                dm.leaveDownload(downloadID, workId, context)
            }
        }
    }
}
