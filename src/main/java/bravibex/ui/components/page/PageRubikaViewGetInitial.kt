package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Factory for a remembered Boolean state that starts true. The single shared instance avoids
 * allocating a new lambda on each composition.
 */
internal class PageRubikaViewGetInitial : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return SnapshotStateKt.g(true)
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewGetInitial = PageRubikaViewGetInitial()
    }
}
