/*
 * Shared factory whose invoke builds a fresh Compose boolean state initialised to false, so each
 * caller gets its own state rather than a common one.
 */
package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class PageRubikaViewIsLoadingPostsInitial : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewIsLoadingPostsInitial = PageRubikaViewIsLoadingPostsInitial()
    }
}
