/*
 * Reacts to the system's download-complete broadcast and records each successful download in the
 * app's downloads list. It looks up the finished id through DownloadManager and reads its status,
 * local path and source URL. It then rebuilds the post from the JSON that DownloadViewModel stored
 * in preferences under that same id, and hands a DownloadsEntity to the shared DownloadsViewModel
 * on an IO coroutine. It also decrements the background-download counter that DownloadViewModel
 * raised when it queued the files.
 */
package bravibex.util.downloader.mobile.model

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.app.ThisApp
import bravibex.db.model.DownloadsEntity
import bravibex.db.viewmodel.DownloadsViewModel
import bravibex.model.response.methods.MediaRubino
import bravibex.util.ActivityUtil
import bravibex.util.FileUtil

/**
 * File-level and lateinit, so reading it before the first broadcast assigns it throws
 * UninitializedPropertyAccessException.
 */
lateinit var downloadManager: DownloadManager

class DownloadCompletedReceive : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reassigned on every broadcast, so the file-level value always comes from the latest
            // context.
            downloadManager = context?.getSystemService(DownloadManager::class.java)!!
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // A missing extra gives -1, which the next check treats as "no download" and
                // ignores.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (id != -1L) {
                    val cursor = downloadManager.query(DownloadManager.Query().setFilterById(id))
                    if (cursor.moveToFirst()) {
                        // Each column read has its own fallback: a missing status becomes
                        // STATUS_FAILED, so the row is never stored, and missing URIs become empty
                        // strings.
                        val status = try{cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))}catch (e: Exception){DownloadManager.STATUS_FAILED}
                        val uriDownloaded = try{Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).path}catch (e: Exception){""}
                        val uriServer = try{cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI))}catch (e: Exception){""}

                        // Every finished download, whatever its status, leaves the background counter
                        ThisApp.countDownloadInBackground.intValue -= 1
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            val sp = ActivityUtil(context).downloadPreferences
                            // Only ids that DownloadViewModel wrote to these preferences are
                            // stored, and any other completed download is skipped.
                            if (sp.contains(id.toString())) {
                                val type = object : TypeToken<MediaRubino>() {}.type
                                // The JSON describes the whole post, so every file of a multi-file
                                // post gets the same caption, profile and title.
                                val mediaRubino = Gson().fromJson<MediaRubino>(sp.getString(id.toString(),""),type)
                                // If the shared view model is not set or is not a
                                // DownloadsViewModel, the result is null and nothing is stored.
                                val viewModel = ThisApp.viewModel.value as DownloadsViewModel?
                                viewModel?.let {
                                    // Runs the database work off the main thread in a new scope
                                    // that is not tied to the receiver's lifetime.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val filePath = File(uriDownloaded!!)
                                        // Adds a row only when get finds nothing for the
                                        // downloaded path, and the mime is derived from the
                                        // extension, e.g. "x.mp4" gives "video" and "x.png" gives
                                        // "picture".
                                        if (it.get(uriDownloaded)==null){
                                            it.add(
                                                DownloadsEntity(
                                                    path = "/storage/emulated/0/Download/BraviBex/${filePath.name}",
                                                    thumbnail = uriServer.toString(),
                                                    is_multi = mediaRubino.multi == true,
                                                    downloadId = id.toInt(),
                                                    mime = if(filePath.name.substringAfterLast('.', "") == "mp4") "video" else "picture",
                                                    caption = mediaRubino.caption.toString(),
                                                    profile = mediaRubino.profile.toString(),
                                                    content = mediaRubino.post_content,
                                                    type = mediaRubino.type.toString(),
                                                    title = mediaRubino.title.toString(),
                                                    post_id = mediaRubino.post_id.toString(),
                                                    username = mediaRubino.username.toString(),
                                                )
                                            )
                                            // Runs after the insert in the same coroutine, using
                                            // the same public path that the stored row uses.
                                            FileUtil.scanFiles(
                                                context = context,
                                                path = arrayOf("/storage/emulated/0/Download/BraviBex/${filePath.name}")
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not the query returned a row.
                    cursor.close()
                }
            }
        }
    }
}
