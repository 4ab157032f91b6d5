/*
 * Dismiss handler that only hides the dialog by clearing its visibility flag.
 */
package bravibex.ui.components.home

import androidx.compose.runtime.MutableState

class DialogDismissAction(
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
