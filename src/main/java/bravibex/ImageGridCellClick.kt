/*
 * Runs when a grid cell is tapped: it decodes the file at the stored index into a bitmap, stores
 * it on the activity as image play data and sets the loaded flag.
 */
package bravibex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import app.imagedecode.ImageHeaderListener
import kotlin.jvm.internal.Lambda

// Decodes the clicked grid image and hands it to the activity for display
internal class ImageGridCellClick(
    val context: Context,
    val index: Int,
    val activity: RubikaFileManagerActivity,
    val loaded: MutableState<Boolean>,
    val uris: MutableState<List<Uri>>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // ImageDecoder needs API 28. On older devices, or if the lookup or decode throws, the
        // result is null.
        val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val source = ImageDecoder.createSource(context.contentResolver, uris.value[index])
                ImageDecoder.decodeBitmap(source, ImageHeaderListener(1))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // A null bitmap returns here and leaves every field unchanged. The loaded flag is set
        // last, after the data.
        activity.playData = bitmap ?: return
        activity.playType = "image"
        loaded.value = true
    }
}
