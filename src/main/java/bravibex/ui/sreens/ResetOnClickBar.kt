package bravibex.ui.sreens

/**
 * Empty click action for the bar.
 */
object ResetOnClickBar : () -> Unit {

    /**
     * Used as the bar click handler, so it must stay free of side effects.
     */
    override fun invoke() {
    }

}
