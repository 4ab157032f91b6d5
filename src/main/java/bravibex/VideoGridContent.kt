/*
 * Fills a lazy grid with one cell per entry of the shared item list, and turns a tap on a cell
 * into a request to open that entry as a video. Each cell is a Box that shows a Glide preview
 * filling the cell, with a play icon over it. Unlike the image grid, no Glide request type is
 * passed here, so the library default applies. The instance itself is handed over as the
 * LazyGridScope builder.
 */
package bravibex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.skydoves.landscapist.glide.GlideImage

import bravibex.ui.theme.PlayIconColor
import bravibex.ComposableSingletonsRubikaFileManagerActivityKt.errorIconLambda
import bravibex.ComposableSingletonsRubikaFileManagerActivityKt.loadingIndicatorLambda

class VideoGridContent(
    private val cellWidth: Dp,
    private val itemsState: MutableState<List<Any?>>,
    private val selectedState: MutableState<Boolean>,
    private val activity: RubikaFileManagerActivity
) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // Cells are sized from cellWidth. For example, 360.dp gives cells 120.dp tall and an icon
        // of about 51.4.dp (360 / 7).
        gridScope.items(
            count = itemsState.value.size,
            key = null,
            span = null,
            itemContent = {itemIndex ->
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cellWidth / 3)
                        .clickable {
                            // The entry and the "video" type are stored before selectedState
                            // flips, so whoever reacts to that flag reads both together.
                            activity.playData = itemsState.value[itemIndex]
                            activity.playType = "video"
                            selectedState.value = true
                        }
                ) {
                    // The model is read through a lambda at load time, so it follows the current
                    // list value for this index (none once a rescan has emptied it).
                    GlideImage(
                        imageModel = { itemsState.value.getOrNull(itemIndex) },
                        modifier = Modifier.fillMaxSize(),
                        loading = loadingIndicatorLambda,
                        failure = errorIconLambda
                    )
                    // The icon is declared after the image, so it is drawn on top, and the Box's
                    // contentAlignment centers it. Its empty contentDescription gives it no spoken
                    // label.
                    Icon(
                        imageVector = Icons.Filled.PlayCircle,
                        contentDescription = "",
                        modifier = Modifier.size(cellWidth / 7),
                        tint = PlayIconColor
                    )
                }
            }
        )
    }
}
