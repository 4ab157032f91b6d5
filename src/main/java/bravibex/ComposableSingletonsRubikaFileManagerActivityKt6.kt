package bravibex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import bravibex.ui.sreens.intToSp

@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt6 {
  /**
   * Button label. The size goes through intToSp, so 16 becomes a text size in sp and not raw
   * pixels.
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
