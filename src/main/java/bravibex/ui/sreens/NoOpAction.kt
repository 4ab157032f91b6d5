package bravibex.ui.sreens

/**
 * NoOpAction: an action that does nothing.
 */
object NoOpAction : () -> Unit {

    /**
     * Safe to call any number of times; it has no state and no effect.
     */
    override fun invoke() {
        // دقیقاً کار نمی‌کند - No-op
    }

}
