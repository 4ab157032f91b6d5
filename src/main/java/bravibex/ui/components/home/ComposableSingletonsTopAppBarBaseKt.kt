package bravibex.ui.components.home

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import bravibex.ui.theme.IconColor

/** The base top bar's icons: add an account (the login dialog) and the settings. */
@Suppress("ClassName")
internal object ComposableSingletonsTopAppBarBaseKt {
  internal val personAddIconLambda: @Composable () -> Unit = {
      Icon(Icons.Outlined.PersonAdd, "ورود", tint = IconColor)
  }
  internal val settingsIconLambda: @Composable () -> Unit = {
      Icon(Icons.Outlined.Settings, "تنظیمات", tint = IconColor)
  }
}
