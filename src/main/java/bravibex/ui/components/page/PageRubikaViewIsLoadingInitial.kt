package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Factory for the loading flag, which starts false. It is exposed through one shared instance, so
 * callers pass the same object every time.
 */
internal class PageRubikaViewIsLoadingInitial : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return SnapshotStateKt.g(false)
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewIsLoadingInitial = PageRubikaViewIsLoadingInitial()
    }
}
