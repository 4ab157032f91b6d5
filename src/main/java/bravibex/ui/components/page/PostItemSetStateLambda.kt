/*
 * Callback that only switches the captured boolean state on and never resets it.
 */
package bravibex.ui.components.page

import androidx.compose.runtime.MutableState

internal class PostItemSetStateLambda(@JvmField val state: MutableState<Boolean>) : () -> Unit {
    public override fun invoke() {
        val box = true
        this.state.value = box
    }
}
