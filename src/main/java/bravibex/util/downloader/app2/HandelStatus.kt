/*
 * Reacts to the status of a finished download. For a completed one, it records a saved-media entry
 * through the app-wide DownloadsViewModel, built from the media JSON stored when the download
 * began; a failed one is only logged. Both cases lower the shared background-download counter,
 * while other statuses are ignored. Nothing is recorded when ThisApp.viewModel holds no view
 * model.
 */
package bravibex.util.downloader.app2

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import bravibex.app.ThisApp
import bravibex.db.model.DownloadsEntity
import bravibex.db.viewmodel.DownloadsViewModel
import bravibex.model.response.methods.MediaRubino
import bravibex.util.downloader.app2.DownloadTools.Download
import bravibex.util.downloader.app2.DownloadTools.DownloadStatus

class HandelStatus:ViewModel() {
     suspend fun handler(os: Download) {
        when (os.status) {
            DownloadStatus.COMPLETED -> {
                ThisApp.countDownloadInBackground.intValue--
                val viewModel = ThisApp.viewModel.value as DownloadsViewModel?
                if (viewModel != null) {
                    val type: Type = object : TypeToken<MediaRubino>() {}.type
                    // Parses the media JSON stored when the download started; if the row carries
                    // no JSON the fields below come from an empty media.
                    val mediaRubino: MediaRubino = Gson().fromJson(os.mediaGson?.takeIf { it.isNotBlank() } ?: "{}", type)

                    // Only the name of this file is used: the stored path below always points into
                    // the fixed Download/BraviBex folder, whatever filePath holds.
                    val file = File("${os.filePath}/${os.fileName}")
                    // The mime is "video" only when the text after the last dot is exactly "mp4";
                    // for example clip.MP4, or a name with no dot, is stored as "picture". The
                    // download url is kept as the thumbnail.
                    viewModel.add(
                        DownloadsEntity(
                            path = "/storage/emulated/0/Download/BraviBex/" + file.name,
                            is_multi = mediaRubino.multi == true,
                            downloadId = (0L..999999999999999L).random().toInt(),
                            caption = mediaRubino.caption.toString(),
                            username = mediaRubino.username.toString(),
                            mime = if (file.name.substringAfterLast(
                                    '.',
                                    ""
                                ) == "mp4"
                            ) "video" else "picture",
                            profile = mediaRubino.profile.toString(),
                            content = mediaRubino.post_content,
                            post_id = mediaRubino.post_id.toString(),
                            title = mediaRubino.title.toString(),
                            type = mediaRubino.type.toString(),
                            thumbnail = os.url
                        )
                    )
                }
            }

            DownloadStatus.FAILED -> {
                Log.i("#333333-Handel", "Feaild")
                ThisApp.countDownloadInBackground.intValue--
            }

            else -> {}
        }
    }
}
