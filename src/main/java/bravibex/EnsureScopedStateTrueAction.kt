package bravibex

/**
 * Raises the activity's scoped storage state only when it is still false.
 */
class EnsureScopedStateTrueAction(
        private val activity: RubikaFileManagerActivity
) : () -> Unit {

        override fun invoke() {
            if (!activity.scopedStorageState.value) {
                activity.scopedStorageState.value = true
            }
        }
}
