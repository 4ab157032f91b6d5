/*
 * Renders the activity's SelectVersionRubikaDialog composable, passing along the shared state that
 * it is bound to.
 */
package bravibex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SelectVersionDialogUpdate(private val activity: RubikaFileManagerActivity, private val state: MutableState<Boolean>, private val changed: Int) {
    @Composable
    fun Content() {
        activity.SelectVersionRubikaDialog(state)
    }
}
