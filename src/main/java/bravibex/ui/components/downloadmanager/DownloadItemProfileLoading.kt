/*
 * Renders the loading slot of a Glide image as a full-size Box holding an indeterminate spinner;
 * the Loading state passed in is not read.
 */
package bravibex.ui.components.downloadmanager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.glide.GlideImageState

/** Compose lambda : loading */
internal val DownloadItemProfileLoading: @Composable BoxScope.(state: GlideImageState.Loading) -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // align resolves in the inner Box's scope and repeats its contentAlignment, so either one
        // alone keeps the spinner centred.
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
