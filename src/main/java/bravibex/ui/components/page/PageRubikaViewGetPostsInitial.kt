package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Factory for the posts-request flag, which starts false. It is a stateless singleton, so sharing
 * it across compositions is harmless.
 */
internal class PageRubikaViewGetPostsInitial : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return SnapshotStateKt.g(false)
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewGetPostsInitial = PageRubikaViewGetPostsInitial()
    }
}
