package bravibex

/**
 * Closes the activity when invoked, for use as a plain callback.
 */
class FinishActivityAction(
        private val activity: RubikaFileManagerActivity
) : () -> Unit {

        override fun invoke() {
            activity.finish()
        }
}
