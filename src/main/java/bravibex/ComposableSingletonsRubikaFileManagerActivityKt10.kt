package bravibex

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import bravibex.ui.theme.IconColor

@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt10 {
  /**
   * Settings icon, tinted with the shared theme colour so it matches the other toolbar icons.
   */
  private var content: @Composable() () -> Unit = {
      Icon(
      	Icons.Outlined.Settings,
      	"",
      	tint = IconColor,
      )
  }
  /**
   * Returns the same settings-icon lambda on every call.
   */
  internal fun getLambda(): @Composable() () -> Unit = content
}
