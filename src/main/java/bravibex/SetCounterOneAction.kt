package bravibex

import androidx.compose.runtime.MutableIntState

/**
 * Sets the given counter to one.
 */
class SetCounterOneAction(
        private val counter: MutableIntState
) : () -> Unit {

    override fun invoke() {
        counter.intValue = 1
    }
}
