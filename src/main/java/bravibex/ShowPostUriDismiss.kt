/*
 * Invoking this callback sets the shared mediaState flag to false.
 */
package bravibex

import androidx.compose.runtime.MutableState

internal class ShowPostUriDismiss(
    val mediaState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        mediaState.value = false
    }
}
