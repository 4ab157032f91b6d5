/*
 * Holds four composable lambdas, each built once when the nested object initializes and exposed as
 * static fields so callers share one instance instead of making a new lambda per composition.
 */
package bravibex.ui.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    // Shared composable lambda instances used by the media preview screen.
    object PreviewMediaRubinoKt {

        /**
         * Each field is assigned exactly once in the init block below.
         */
        @JvmField
        val lambda1: ComposableLambda

        @JvmField
        val lambda2: ComposableLambda

        @JvmField
        val lambda3: ComposableLambda

        @JvmField
        val lambda4: ComposableLambda

        /**
         * Each call pairs a distinct integer key with tracked set to false; every body ignores its
         * Composer and Int arguments and emits nothing.
         */
        init {
            lambda1 = composableLambdaInstance(
                -1027540592,
                false,
                { _: Composer, _: Int -> }
            )
            lambda2 = composableLambdaInstance(
                1991940320,
                false,
                { _: Composer, _: Int -> }
            )
            lambda3 = composableLambdaInstance(
                650954048,
                false,
                { _: Composer, _: Int -> }
            )
            lambda4 = composableLambdaInstance(
                -1582138224,
                false,
                { _: Composer, _: Int -> }
            )
        }
    }
}
