/*
 * Click handler that raises the getPageCounter flag when ref is true, and otherwise sets its own
 * state to true.
 */
package bravibex.ui.components.home

import androidx.compose.runtime.MutableState

internal class AccountButtonClick(
    private val state: MutableState<Boolean>
) : Function0 <Unit>{
    override fun invoke() {
        if (ref.value) {
            getPageCounter.value = true
        } else
            state.value = true
    }

}
