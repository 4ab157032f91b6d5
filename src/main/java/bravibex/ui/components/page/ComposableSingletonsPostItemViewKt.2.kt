package bravibex.ui.components.page

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is built once and shared, so uses don't allocate a new instance per call.
 */
object ComposableSingletonsPostItemViewKt {
    @JvmField
    val `lambda-1`= composableLambdaInstance(-1177433882, false, ComposableSingletonsPostItemViewKt1)

    @JvmField
    val `lambda-2`= composableLambdaInstance(413693846, false, ComposableSingletonsPostItemViewKt2)
}
