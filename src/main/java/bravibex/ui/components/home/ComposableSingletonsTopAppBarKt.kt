package bravibex.ui.components.home

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import bravibex.app.ThisApp
import bravibex.ui.theme.IconColor
import bravibex.ui.theme.topBarText

/**
 * The plain top bar's lambdas: the title is the route's name (ThisApp.selectedItem), and the
 * navigation button shows the route's icon (ThisApp.selectedPage) and runs its action
 * (ThisApp.onClickBarValue).
 */
@Suppress("ClassName")
internal object ComposableSingletonsTopAppBarKt {
  internal val titleTextLambda: @Composable () -> Unit = {
      Text(text = ThisApp.selectedItem.value?.toString() ?: "", color = topBarText)
  }
  internal val backButtonLambda: @Composable () -> Unit = {
      IconButton(onClick = { ThisApp.onClickBarValue.value() }) {
          Icon(ThisApp.selectedPage.value as ImageVector, "", tint = IconColor)
      }
  }
}
