package bravibex

import androidx.compose.runtime.MutableIntState

/**
 * Sets the given counter back to zero.
 */
class ResetCounterAction(
        private val counter: MutableIntState
) : () -> Unit {

        override fun invoke() {
            counter.intValue = 0
        }
}
