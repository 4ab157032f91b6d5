/*
 * Starts the downloads for every media entry of a post and prepares what the completion receiver
 * needs. For each entry it builds a unique file name, queues it through MobileDownloadManager and
 * stores the whole post as JSON under the returned id. It also raises the shared background
 * counter by the number of entries, and DownloadCompletedReceive lowers that counter once per
 * finished download.
 */
package bravibex.util.downloader.mobile.viewmodel

import android.os.Build
import android.widget.Toast
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.model.response.methods.MediaRubino
import bravibex.ui.sreens.notificationAddDownload
import bravibex.ui.sreens.scope
import bravibex.util.ActivityUtil
import bravibex.util.downloader.mobile.model.MobileDownloadManager

/**
 * ViewModel that starts downloads of a post's media using Android's
 * [DownloadManager][android.app.DownloadManager]
 */
class DownloadViewModel  : ViewModel() {
    fun downloadStart(mainActivity: MainActivity,media: MediaRubino){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Toast.makeText(mainActivity,"آغاز دانلود", Toast.LENGTH_LONG).show()

            val idList = arrayListOf<Long>()
            viewModelScope.launch {
                val mobileDownloadManager = MobileDownloadManager(mainActivity)

                // A null list ends here after the toast, with no snackbar and no change to the
                // counter.
                if (media.post_list == null) return@launch
                scope.launch {
                    notificationAddDownload.showSnackbar(
                        message = "${media.post_list?.size?:0} پست به لیست دانلود ها اضافه شد",
                        withDismissAction = true
                    )
                }
                // The counter is raised up front by the number of entries, e.g. 3 entries add 3.
                ThisApp.countDownloadInBackground.intValue += media.post_list?.size?:0
                media.post_list!!.forEach {
                    // Joins post_id, the current millis, a random number from 0 to 10000 inclusive
                    // and an extension; only a "video" mime gets ".mp4", and anything else,
                    // including a null entry, gets ".png".
                    val fileName = "${media.post_id}${System.currentTimeMillis()}${Random.nextInt(0..10000)}${if (it?.post_mime == "video") ".mp4" else ".png"}"

                    val id = mobileDownloadManager.download(
                        fileName = fileName,
                        downloadUrl = it?.post_url ?: ""
                    )

                    // Each id gets its own copy of the full post JSON, so the receiver can rebuild
                    // the post from any single id.
                    val sp = ActivityUtil(mainActivity).downloadPreferences
                    sp.edit {
                        putString(
                            id.toString(),
                            Gson().toJson(media)
                        )
                    }

                    idList.add(id)
                }
            }
        }
    }
}
