package bravibex.ui.components.unfollow

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One shared instance; the integer key identifies this lambda and should stay stable.
 */
object ComposableSingletonsUnfollowYabDataViewKt {
    @JvmField
    val `lambda-1`= composableLambdaInstance(-2140055213, false, ComposableSingletonsUnfollowYabDataViewKt1)
}
