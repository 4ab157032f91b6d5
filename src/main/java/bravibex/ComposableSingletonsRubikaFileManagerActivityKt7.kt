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
internal object ComposableSingletonsRubikaFileManagerActivityKt7 {
  /**
   * Loading placeholder that fills the image slot with a centred spinner.
   */
  private var content: @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit = { it: GlideImageState.Loading ->
      Box(
      	modifier = Modifier
      		.fillMaxSize(),
      	contentAlignment = Alignment.Center,
      ) {
          // Repeats the Box's Center alignment, so the spinner stays centred if either alignment
          // is removed.
          CircularProgressIndicator(
          	modifier = Modifier
          		.align(
          			alignment = Alignment.Center,
          		),
          )
      }
  }
  /**
   * Returns one shared loading lambda for a Glide loading slot.
   */
  internal fun getLambda(): @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit = content
}
