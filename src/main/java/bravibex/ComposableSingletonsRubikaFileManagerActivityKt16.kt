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
internal object ComposableSingletonsRubikaFileManagerActivityKt16 {
  /**
   * Loading placeholder whose Box defaults its children to the top-start corner.
   */
  private var content: @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit = { it: GlideImageState.Loading ->
      Box(
      	modifier = Modifier
      		.fillMaxSize(),
      	contentAlignment = Alignment.TopStart,
      ) {
          // This align(Center) overrides the Box's TopStart default, so the spinner is still
          // centred. Removing it moves the spinner to the corner.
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
