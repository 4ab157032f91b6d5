package bravibex

import androidx.compose.runtime.MutableState

/**
 * Sets the given flag to true, the same as SetFlagTrueAction.
 */
class SetFlagTrueAltAction(
        private val flag: MutableState<Boolean>
) : () -> Unit {

        override fun invoke() {
            flag.value = true
        }
}
