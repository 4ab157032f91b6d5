package bravibex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import bravibex.ui.sreens.intToSp

@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt9 {
  /**
   * Second button label with the same text and 16 sp size as buttonTextLambda. Change both
   * together to keep the buttons consistent.
   */
  private var content: @Composable() RowScope.() -> Unit = {
      Text(
      	text = "دادن مجوز",
      	fontSize = intToSp(
      		16,
      	),
      )
  }
  /**
   * Needs a RowScope receiver to fit a Row-based button content slot.
   */
  internal fun getLambda(): @Composable() RowScope.() -> Unit = content
}
