/*
 * Leaves the image's loading slot empty, so nothing draws until loading succeeds or fails.
 */
package bravibex.ui.components.downloadmanager

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState

/** Compose lambda : loading */
internal val DownloadItemThumbnailLoading: @Composable
BoxScope.(state: GlideImageState.Loading) -> Unit = {}
