package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Factory for the posts-loading flag, which starts false. Each invocation creates a fresh state;
 * only the factory object itself is shared.
 */
internal class PageRubikaViewIsLoadingPostsInitial : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return SnapshotStateKt.g(false)
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewIsLoadingPostsInitial = PageRubikaViewIsLoadingPostsInitial()
    }
}
