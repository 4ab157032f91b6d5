package bravibex

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable
import bravibex.ui.theme.IconColor

@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt12 {
  /**
   * Refresh icon, tinted with the shared theme colour like the other toolbar icons.
   */
  private var content: @Composable() () -> Unit = {
      Icon(
      	Icons.Outlined.Refresh,
      	"",
      	tint = IconColor,
      )
  }
  /**
   * Returns the same refresh-icon lambda on every call.
   */
  internal fun getLambda(): @Composable() () -> Unit = content
}
