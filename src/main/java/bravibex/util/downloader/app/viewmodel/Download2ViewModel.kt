package bravibex.util.downloader.app.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.model.response.methods.MediaRubino
import bravibex.ui.sreens.notificationAddDownload
import bravibex.ui.sreens.scope
import bravibex.util.downloader.app2.DownloadViewModel

class Download2ViewModel : ViewModel() {

    fun downloadStart(mainActivity: MainActivity, media: MediaRubino) {
        scope.launch {
            notificationAddDownload.showSnackbar(
                (media.post_list?.size ?: 0).toString() + " محتوا به لیست دانلود ها اضافه شد",
                withDismissAction = true
            )
        }

        val dm = DownloadViewModel(mainActivity.application)
        // The counter grows by the list size even when the list is null, so a null list adds zero
        // here and the loop below runs no times.
        ThisApp.countDownloadInBackground.intValue += media.post_list?.size ?: 0
        for (m in media.post_list.orEmpty()) {
            val file =
                media.post_id+System.currentTimeMillis()+Random.nextInt(0..10000) + (if (m!!.post_mime == "video") ".mp4" else ".png")
            dm.startDownload(m.post_url!!, file ,Gson().toJson(media))
        }

    }

}
