/*
 * Turns activity.LoadingDialog into a callable composable object. It passes the dialog, visible
 * and count states through unchanged, so the dialog reads and writes the same state holders as the
 * caller.
 */
package bravibex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class LoadingDialogRecompose(
    private val activity: RubikaFileManagerActivity,
    private val dialogState: MutableState<Boolean>,
    private val visibleState: MutableIntState,
    private val countState: MutableIntState,
    private val changed: Int
) {

    @Composable
    operator fun invoke() {
        activity.LoadingDialog(dialogState, visibleState, countState)
    }
}
