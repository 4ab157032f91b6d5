/*
 * Closes the version-selection dialog by setting its shared open flag to false.
 */
package bravibex

import androidx.compose.runtime.MutableState

class SelectVersionDismissAction(private val dialogOpenState: MutableState<Boolean>) {

    operator fun invoke() {
        dialogOpenState.value = false
    }
}
