/*
 * Fills a Glide image's loading slot with a full-size Box that centres an indeterminate spinner;
 * the Loading state it receives goes unused.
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
internal val OfflineDownloadItemLoading: @Composable BoxScope.(state: GlideImageState.Loading) -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier.align uses the inner Box's scope and duplicates contentAlignment, so either one
        // alone keeps the spinner in the middle.
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
