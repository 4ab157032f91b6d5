package bravibex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.skydoves.landscapist.glide.GlideImage
import bravibex.ui.theme.PlayIconTint

 /**
  * Adds one clickable grid cell per item, each showing a thumbnail with a play icon on top.
  */
 class ImageGridContent(
     val cellSize: Dp,
   val itemsState: MutableState<List<Any?>>,
   val selectedFlag: MutableState<Boolean>,
     val activity: RubikaFileManagerActivity
) {
   operator fun invoke  (
    scope: LazyGridScope
) {

    with(scope) {
        // The item is read from the state at click time, so the current list is used rather than
        // the one from composition.
        items(itemsState.value.size) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(cellSize / 3)
                    .clickable {
                        // Every cell reports its type as video, whatever the item is.
                        activity.playData = itemsState.value[index]
                        activity.playType = "video"
                        selectedFlag.value = true
                    }, contentAlignment = Alignment.Center
            ) {

                // The loading indicator shows until the image arrives, and the broken-image icon
                // appears if loading fails.
                GlideImage(
                    { itemsState.value[index] },
                    Modifier.fillMaxSize(),
                    loading = { CircularProgressIndicator() },
                    failure = { Icon(Icons.Filled.BrokenImage, contentDescription = "") }
                )

                Icon(
                 Icons.Filled.PlayCircle,
                 contentDescription = "",
                 modifier = Modifier.size(cellSize / 7),
                 tint = PlayIconTint
                    )

            }
        }
    }
    }
}
