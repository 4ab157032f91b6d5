package bravibex

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.glide.GlideImageState
import bravibex.ui.theme.IconColor

@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt8 {
  /**
   * Failure placeholder with an icon that fills the slot, tinted with the theme colour.
   */
  private var content: @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit = { it: GlideImageState.Failure ->
      Icon(
      	Icons.Outlined.ErrorOutline,
      	"",
      	modifier = Modifier
      		.fillMaxSize(),
      	tint = IconColor,
      )
  }
  /**
   * Returns one shared failure lambda. The failure state is not read.
   */
  internal fun getLambda(): @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit = content
}
