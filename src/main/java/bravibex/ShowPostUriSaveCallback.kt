/*
 * Saves the previewed media into the BraviBex download folder on an IO coroutine, taking one of
 * three paths. An "image" source is compressed from a Bitmap to PNG, a Uri source is copied out of
 * the folder tree stored under DIRECT_FOLDER_URI, and anything else is copied as a file path
 * string. Each path that succeeds adds an OfflineDownloadsEntity to the view model, scans the file
 * for the media store, then shows ShowPostUriFirst, Second or Third on the main thread. A failing
 * step returns early, so no row, scan or dialog follows.
 */
package bravibex

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random
import kotlin.random.nextInt
import kotlin.random.nextLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import bravibex.db.model.OfflineDownloadsEntity
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.util.ActivityUtil
import bravibex.util.FileUtil

/**
 * Saves the shown media into the BraviBex download folder, records it as an offline download and
 * scans it into the media store. The granted flag is never read, so every branch runs whatever it
 * is.
 */
internal class ShowPostUriSaveCallback(
    private val fileName: String,
    private val source: Any,
    private val viewModel: OfflineDownloadsViewModel,
    private val context: Context,
    private val loadingState: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Raised before any branch, so the save button shows its spinner for the whole job.
            loadingState.value = true

            // ۱. ذخیره عکس
            if (fileName == "image") {
                // The name is the millisecond clock with a random number appended; for example,
                // clock 1000 and random 25 give "100025.png".
                val outputImagePath =
                    "${System.currentTimeMillis()}${Random.nextLong(0L..3740974947L)}.png"
                // تبدیل Any به Bitmap
                val bitmap = source as Bitmap
                // The Bitmap cast above sits outside this try, so a non-Bitmap source ends the
                // coroutine with an exception before any file exists.
                try {
                    FileUtil.ensureDownloadFolder()
                    val file = File("/storage/emulated/0/Download/BraviBex/$outputImagePath")

                    val fileOutputStream = FileOutputStream(file)
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                } catch (_: Exception) {
                    return@launch
                }
                // ذخیره در دیتابیس
                val offlineDownload = OfflineDownloadsEntity(
                    path = "/storage/emulated/0/Download/BraviBex/$outputImagePath",
                    mime = "image"
                )
                viewModel.add(offlineDownload)
                val pathString = arrayOf(
                    "/storage/emulated/0/Download/BraviBex/$outputImagePath"
                )
                FileUtil.scanFiles(context, pathString)

                // Dialogs must be shown on the main thread, so this one is posted through
                // MainScope, and it receives loadingState too.
                MainScope().launch { ShowPostUriFirst(context, loadingState).show() }
                return@launch
            }

            // ۲. ذخیره ویدیو از URI
            if (source is Uri) {
                // A Uri source is copied through the content resolver; any other non-image source
                // falls through to the String path branch below.
                val finalUri = source as Uri
                // Uses the same naming as the image branch, with a random number from 0..74847384
                // and an .mp4 suffix.
                val outputVideoPath =
                    "${System.currentTimeMillis()}${Random.nextInt(0..74847384)}.mp4"
                try {
                    FileUtil.ensureDownloadFolder()
                    val directory =
                        File("/storage/emulated/0/Download/BraviBex/")
                    // Wrapping the plain folder as a DocumentFile lets createFile return a file
                    // whose uri copyUri can write into.
                    val pickedDir = DocumentFile.fromFile(directory)

                    val sharedPref =
                        ActivityUtil(context).dataPreferences.getString("DIRECT_FOLDER_URI", "")
                    val pathSegment = finalUri.path.toString()
                    // The tail is the file's name, after the last "/" of the decoded path, so
                    // testUri is the file's document uri in the granted folder.
                    val indexAfterSixth =
                        pathSegment.lastIndexOf("/")
                    // Uri.encode("/") gives "%2F", so the name joins the stored tree uri as part
                    // of one document id: a path ending in "/clip.mp4" appends "%2Fclip.mp4".
                    val root = Uri.encode("/")
                    val tail = pathSegment.substring(indexAfterSixth + 1)
                    val testUri = Uri.parse(sharedPref + root + Uri.encode(tail))
                    val newFile =
                        pickedDir.createFile("*/*", outputVideoPath)
                            ?: return@launch
                    // A false return from copyUri stops before the database row, so only copied
                    // files are recorded.
                    if (!FileUtil.copyUri(context, testUri, newFile.uri)) {
                        return@launch
                    }
                } catch (_: Exception) {
                    return@launch
                }
                // ذخیره در دیتابیس
                val offlineDownload = OfflineDownloadsEntity(
                    path = "/storage/emulated/0/Download/BraviBex/$outputVideoPath",
                    mime = "video"
                )
                viewModel.add(offlineDownload)
                val pathString =
                    arrayOf(
                        "/storage/emulated/0/Download/BraviBex/$outputVideoPath"
                    )
                FileUtil.scanFiles(context, pathString)

                // Uri copies end with ShowPostUriSecond rather than the first dialog.
                MainScope().launch { ShowPostUriSecond(context, loadingState).show() }
                return@launch
            }

            // ۳. ذخیره ویدیو از Path
            val outputVideoPath =
                "${System.currentTimeMillis()}${Random.nextInt(0..74847384)}.mp4"
            // runCatching turns both a failed String cast and a failing copy into a failure, so
            // nothing after this check runs in either case.
            if (
                runCatching { FileUtil.copyFile(source as String, "/storage/emulated/0/Download/BraviBex/$outputVideoPath") }.isSuccess
            ) {
                // ذخیره در دیتابیس
                val offlineDownload = OfflineDownloadsEntity(
                    path = "/storage/emulated/0/Download/BraviBex/$outputVideoPath",
                    mime = "video"
                )
                viewModel.add(offlineDownload)
                FileUtil.scanFiles(
                    context,
                    arrayOf("/storage/emulated/0/Download/BraviBex/$outputVideoPath")
                )

                // Path copies end with ShowPostUriThird.
                MainScope().launch { ShowPostUriThird(context, loadingState).show() }
            }
        }
    }
}
