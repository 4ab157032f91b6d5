/*
 * Immutable holder for the inputs of an enter/exit graphics layer block: three deferred
 * animations, the parent Transition, and the enter and exit transitions.
 */
package glideimage;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.GraphicsLayerBlockForEnterExit;
import androidx.compose.animation.core.Transition;

public final class EnterExitGraphicsBlock implements GraphicsLayerBlockForEnterExit {

    public final Transition.DeferredAnimation alphaAnimation;
    public final Transition.DeferredAnimation sizeAnimation;
    public final Transition transition;
    public final EnterTransition enterTransition;
    public final ExitTransition exitTransition;
    public final Transition.DeferredAnimation slideAnimation;

    /**
     * Arguments map to fields by position: the first, second and sixth deferred animations become
     * alphaAnimation, sizeAnimation and slideAnimation, so swapping them changes which animation
     * each field names.
     */
    public EnterExitGraphicsBlock(Transition.DeferredAnimation deferredAnimation, Transition.DeferredAnimation deferredAnimation2, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation deferredAnimation3) {
        this.alphaAnimation = deferredAnimation;
        this.sizeAnimation = deferredAnimation2;
        this.transition = transition;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.slideAnimation = deferredAnimation3;
    }
}
