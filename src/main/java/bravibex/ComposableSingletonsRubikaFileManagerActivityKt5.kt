package bravibex

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState

@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt5 {
  /**
   * Failure placeholder with fixed text. The error carried in the state is not shown.
   */
  private var content: @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit = { it: GlideImageState.Failure ->
      Text(
      	text = "image request failed.",
      )
  }
  /**
   * Returns one shared text-failure lambda.
   */
  internal fun getLambda(): @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit = content
}
