/*
 * Creates, on every call, a new observable boolean state set to false; the companion keeps the one
 * instance that callers pass as the factory.
 */
package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class PageRubikaViewIsLoadingInitial : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewIsLoadingInitial = PageRubikaViewIsLoadingInitial()
    }
}
