package bravibex

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.runtime.Composable
import bravibex.ui.theme.IconColor

@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt11 {
  /**
   * Help icon. The auto-mirrored variant flips in right-to-left layouts, unlike the other outlined
   * icons here.
   */
  private var content: @Composable() () -> Unit = {
      Icon(
      	Icons.AutoMirrored.Outlined.HelpOutline,
      	"",
      	tint = IconColor,
      )
  }
  /**
   * Returns the same help-icon lambda on every call.
   */
  internal fun getLambda(): @Composable() () -> Unit = content
}
