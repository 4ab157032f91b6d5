package bravibex

import androidx.compose.runtime.MutableState

/**
 * Writes the flag only when it is false, so repeat calls cause no state write.
 */
class EnsureFlagTrueAction(
        private val flag: MutableState<Boolean>
) : () -> Unit {

        override fun invoke() {
            if (!flag.value) {
                flag.value = true
            }
        }
}
