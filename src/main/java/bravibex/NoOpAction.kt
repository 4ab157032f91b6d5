package bravibex

/**
 * Placeholder callback for places that require an action but need no behaviour.
 */
class NoOpAction : () -> Unit {

        override fun invoke() {
            // Do nothing
        }
}
