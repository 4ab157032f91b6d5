/*
 * Function object that sets a boolean state to true each time it is called.
 */
package bravibex.ui.components.page

import androidx.compose.runtime.MutableState

class SetStateTrue(private val state: MutableState<Boolean>) : () -> Unit
{
    override fun invoke() {
        state.value = true
    }
}
