/*
 * On each animation frame, either notifies a view-property update listener (opcode 0) or moves a
 * chart scroll handler by an amount interpolated from the animated fraction, using the formula
 * chosen by the ordinal of the spec's b.
 */
package app.chart

import android.animation.ValueAnimator
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import com.patrykandpatrick.vico.core.scroll.ScrollHandler
import com.patrykandpatrick.vico.views.scroll.ChartScrollSpec

class ScrollAnimationListener(
    @JvmField val opcode: Int,
    @JvmField val handler: Any?,
    @JvmField val chartSpec: Any?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (opcode) {
            0 -> (handler as ViewPropertyAnimatorUpdateListener).a()
            else -> {
                val scrollHandler = handler as ScrollHandler
                val spec = chartSpec as ChartScrollSpec
                val ordinal = spec.b.ordinal
                val offset: Float
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    val start = scrollHandler.b()
                    val fraction = animation.animatedFraction
                    offset = (scrollHandler.a() - scrollHandler.b()) * fraction + start
                } else {
                    val remaining = 1 - animation.animatedFraction
                    offset = scrollHandler.b() * remaining
                }
                // With b()=100, a()=300 and fraction 0.5, ordinal 1 gives offset 200 and passes
                // -100 to c; ordinal 0 at fraction 0.25 gives offset 75 and passes 25.
                scrollHandler.c(scrollHandler.b() - offset)
            }
        }
    }
}
