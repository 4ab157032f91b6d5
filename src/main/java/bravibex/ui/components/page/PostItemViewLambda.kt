package bravibex.ui.components.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import bravibex.MainActivity
import bravibex.model.response.methods.MediaRubino

/**
 * Restart body for the post tile. It keeps the original changed flags so that skipping decisions
 * stay consistent on recomposition.
 */
internal class PostItemViewLambda(
    @JvmField val mainActivity: MainActivity,
    @JvmField val mediaRubino: MediaRubino,
    @JvmField val changed: Int
) : Lambda<Unit>(
    2
), Function2<Composer, Int, Unit> {
    /**
     * The flags argument passed in by the runtime is unused. The saved value with bit 0 set forces
     * this re-execution.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PostItemView(
            mainActivity,
            mediaRubino,
            composer,
            RecomposeScopeImplKt.a(changed or 1)
        )
    }
}
