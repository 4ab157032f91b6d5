/*
 * Failure callback that clears the loading flag only while no server job is pending.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import bravibex.model.response.ServerJob

class PageFollowersFailureHandler(
    private val loadingState: MutableState<Boolean>,
    private val jobState: MutableState<ServerJob?>
) : () -> Unit {

    override fun invoke() {
        if (jobState.value == null) {
            loadingState.value = false
        }
    }
}
