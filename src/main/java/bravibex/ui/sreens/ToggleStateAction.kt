/*
 * Flips the shared boolean state on each call, so true becomes false and false becomes true.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState

class ToggleStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
