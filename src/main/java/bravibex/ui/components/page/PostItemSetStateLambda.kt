package bravibex.ui.components.page

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Click action that only ever sets the flag to true. Nothing in this handler closes the preview
 * again.
 */
internal class PostItemSetStateLambda(@JvmField val state: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        val box = true
        this.state.setValue(java.lang.Boolean.valueOf(box))
    }
}
