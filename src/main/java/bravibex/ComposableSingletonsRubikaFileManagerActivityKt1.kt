package bravibex

import androidx.compose.runtime.Composable
import bravibex.ui.components.home.TopAppView

/**
 * Holds the top bar content as one lambda, so every caller gets the same instance instead of
 * building a new one.
 */
@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt1 {
  private var content: @Composable() () -> Unit = {
      TopAppView()
  }
  /**
   * Returns the stored lambda itself, so callers always share one instance.
   */
  internal fun getLambda(): @Composable() () -> Unit = content
}
