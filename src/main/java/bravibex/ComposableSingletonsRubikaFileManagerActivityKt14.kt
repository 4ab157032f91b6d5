package bravibex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.glide.GlideImageState

@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt14 {
  /**
   * Shown while a Glide image is loading. The Box fills the image slot, so the spinner is centred
   * in that slot rather than in its own small bounds.
   */
  private var content: @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit = { it: GlideImageState.Loading ->
      Box(
      	modifier = Modifier
      		.fillMaxSize(),
      	contentAlignment = Alignment.Center,
      ) {
          // The child alignment repeats the Box's own Center alignment, so removing either one
          // leaves the spinner centred.
          CircularProgressIndicator(
          	modifier = Modifier
          		.align(
          			alignment = Alignment.Center,
          		),
          )
      }
  }
  /**
   * Returns one shared loading lambda. Its signature must match the loading slot's BoxScope
   * receiver and Loading state.
   */
  internal fun getLambda(): @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit = content
}
