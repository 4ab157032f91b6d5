/*
 * Each call returns a separate Compose boolean state starting at false, so two callers never share
 * one; the companion holds the single factory instance.
 */
package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class PageRubikaViewGetPostsInitial : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewGetPostsInitial = PageRubikaViewGetPostsInitial()
    }
}
