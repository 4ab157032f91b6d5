package bravibex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-invokes the dialog with its state and the changed flags passed on.
 */
class SelectVersionDialogUpdate(private val activity: RubikaFileManagerActivity, private val state: MutableState<Boolean>, private val changed: Int) {
    @Composable
    fun Content() {
        // Setting bit 1 before updateChangedFlags marks the call as forced to recompose.
        activity.SelectVersionRubikaDialog(state, updateChangedFlags(changed or 1))
    }
}
