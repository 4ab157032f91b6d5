/*
 * Draws one cell of the image grid: a full-width Glide image, a third of the grid item size tall,
 * showing a loading indicator or failure text, which on tap hands its index to a click handler
 * that decodes the file.
 */
package bravibex

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage

internal class ImageGridCell(
    val gridItemSize: Float,
    val context: Context,
    val fileList: MutableState<List<Uri>>,
    val loaded: MutableState<Boolean>,
    val activity: RubikaFileManagerActivity
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
            // The remembered image model is rebuilt when the item index changed
            @Suppress("UNCHECKED_CAST")
            val onItemClick = remember(index) {
                GridItemLookup(index, fileList as MutableState<List<Any?>>)
            }
            val fill = Modifier.fillMaxWidth()
            // For example, a gridItemSize of 360 gives a cell 120 dp tall, because the value is
            // divided before it is converted to dp.
            val sized = fill.height((gridItemSize / 3).dp)
            // A fresh click handler is built on each composition, with the same index and shared
            // state as the image.
            val clickable = sized.clickable(
                onClick = ImageGridCellClick(context, index, activity, loaded, fileList)
            )
            GlideImage(
                imageModel = onItemClick, modifier = clickable,
                loading = ComposableSingletonsRubikaFileManagerActivityKt.loadingIndicatorLambda3,
                failure = ComposableSingletonsRubikaFileManagerActivityKt.imageFailedTextLambda2
            )
    }
}
