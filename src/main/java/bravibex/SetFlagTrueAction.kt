package bravibex

import androidx.compose.runtime.MutableState

/**
 * Sets the given flag to true every time it is invoked.
 */
class SetFlagTrueAction(
        private val flag: MutableState<Boolean>
) : () -> Unit {

        override fun invoke() {
            flag.value = true
        }
}
