/*
 * Supplies a new Compose boolean state that starts as true, through one shared instance usable
 * wherever a no-argument factory is expected.
 */
package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class PageRubikaViewGetInitial : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewGetInitial = PageRubikaViewGetInitial()
    }
}
