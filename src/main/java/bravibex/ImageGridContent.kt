/*
 * Fills a lazy grid with one bitmap thumbnail per entry of the shared item list, and turns a tap
 * on a cell into a request to open that entry as an image. The instance is passed wherever a
 * LazyGridScope builder is expected. invoke reads the list size when the grid is built, so giving
 * itemsState a new list rebuilds the grid with the new count.
 */
package bravibex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideRequestType
import bravibex.ComposableSingletonsRubikaFileManagerActivityKt.centeredLoadingLambda
import bravibex.ComposableSingletonsRubikaFileManagerActivityKt.imageFailedTextLambda

class ImageGridContent(
    private val cellWidth: Dp,
    private val itemsState: MutableState<List<Any?>>,
    private val selectedImageState: MutableState<Boolean>,
    private val activity: RubikaFileManagerActivity
) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // With key null, cells are identified by position. Each row is a third of cellWidth tall:
        // for example, 360.dp gives 120.dp.
        gridScope.items(
            count = itemsState.value.size,
            key = null,
            span = null,
            itemContent = { itemIndex ->
                GlideImage(
                    imageModel = { itemsState.value.getOrNull(itemIndex) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cellWidth / 3)
                        .clickable {
                            // playData and playType are set before the flag flips, so whatever
                            // observes selectedImageState finds both already in place.
                            activity.playData = itemsState.value[itemIndex]
                            activity.playType = "image"
                            selectedImageState.value = true
                        },
                    glideRequestType = GlideRequestType.BITMAP,
                    loading = centeredLoadingLambda,
                    failure = imageFailedTextLambda
                )
            }
        )
    }
}
