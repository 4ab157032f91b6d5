package bravibex

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.db.model.CacheRubikaEntity
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.model.rubika.util.DirectoryRubika
import bravibex.util.ActivityUtil

/**
 * Rebuilds the image and video lists for a scanned folder, reusing cached media types and decoding
 * only files not yet cached.
 */
class DirectoryScanLauncher(
    val totalCount: MutableIntState,
    val directoryList: List<DirectoryRubika>,
    val processedCount: MutableIntState,
    val appContext: Context,
    val cacheViewModel: CacheRubikaViewModel,
    val activity: RubikaFileManagerActivity,
    val imagesState: MutableState<List<Uri>>,
    val videosState: MutableState<List<Uri>>
) {


    /**
     * Runs the whole scan on one background coroutine; progress runs from zero up to the directory
     * size, one step per entry.
     */
    operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            totalCount.intValue = directoryList.size
            processedCount.intValue = 0

            // Lists are cleared first so a rescan never appends to the previous results.
            if (imagesState.value.isNotEmpty()) {
                imagesState.value = emptyList()
            }

            if (videosState.value.isNotEmpty()) {
                videosState.value = emptyList()
            }

            val prefs = ActivityUtil(appContext).dataPreferences
            // Cache keys are the folder URI plus an encoded slash plus the entry name, so every
            // lookup below must build the path the same way.
            val folderUri = prefs.getString("DIRECT_FOLDER_URI", "")

            // Drop cached entries whose file is no longer in the folder
            cacheViewModel.fileList.value.forEach { cache ->
                var isHave = false
                directoryList.forEach {
                    val path =
                        folderUri + Uri.encode("/") + it.name

                    if (path == cache.uri)

                        isHave = true

                }

                if (!isHave)

                    cacheViewModel.delete(cache)

            }


            directoryList.forEach { item ->


                val path =
                    folderUri + Uri.encode("/") + item.name
                val key = CacheRubikaEntity(0, path, "")
                // Only uncached entries are decoded; cached ones take their type from the stored
                // mime.
                if (!cacheViewModel.find(key)) {

                    // ImageDecoder needs API 28, and names containing a dot are skipped, so such
                    // entries are neither cached nor listed but still counted as processed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !item.name.toString().contains(".")
                    ) {

                        val uri = Uri.parse(folderUri + Uri.encode("/") + item.name)

                        // A file that decodes as a bitmap is an image, anything else is treated as a video
                        val bitmap = try {
                            val sourceItem =
                                ImageDecoder.createSource(appContext.contentResolver, uri)
                            // A sample size of 1 decodes at full resolution, which makes this the
                            // costly step the cache avoids.
                            ImageDecoder.decodeBitmap(sourceItem) { decoder, _, _ ->
                                decoder.setTargetSampleSize(1)
                            }
                        } catch (e: Exception) {
                            null
                        }



                        if (bitmap != null) {

                            val path =
                                folderUri + Uri.encode("/") + item.name
                            cacheViewModel.add(
                                CacheRubikaEntity(
                                    uri = path,
                                    mime = "image"
                                )
                            )

                            imagesState.value = imagesState.value + uri

                            } else {

                            val path =
                                folderUri + Uri.encode("/") + item.name
                            cacheViewModel.add(
                                CacheRubikaEntity(
                                    uri = path,
                                    mime = "video"
                                )
                            )

                            videosState.value = videosState.value + uri

                        }

                    }
                } else {
                    val path =
                        folderUri + Uri.encode("/") + item.name

                    // find returned true for this key, so findCache is expected to return a
                    // non-null entry here.
                    val cq = cacheViewModel.findCache(CacheRubikaEntity(0, path, ""))!!

                    val uri = Uri.parse(cq.uri)

                    // Any mime other than "image" goes to the video list.
                    if (cq.mime == "image") {

                        imagesState.value = imagesState.value + uri

                    } else {

                        videosState.value = videosState.value + uri

                    }

                }

                processedCount.intValue = processedCount.intValue + 1

            }

            // Cleared only after every entry is processed.
            activity.scopedStorageState.value = false

        }

    }

}
