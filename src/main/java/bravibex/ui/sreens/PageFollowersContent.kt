/*
 * Captures the arguments of GetPageFollowers so the composable can be invoked later through a
 * plain invoke call, passing all eight values through in constructor order.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.ServerJob
import bravibex.viewmodel.AppApiViewModel

/**
 * Only references to the MutableState objects are held, so any writes made through them are seen
 * by whoever created those states.
 */
class PageFollowersContent(
    private val activity: MainActivity,
    private val usersViewModel: UsersRubikaViewModel,
    private val apiViewModel: AppApiViewModel,
    private val pageIdState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val followersState: MutableState<Boolean>,
    private val stateFlags: Int,
    private val errorState: MutableState<ServerJob?>
) {
    // Re-runs the followers composable with the captured arguments.
    @Composable
    operator fun invoke() {
        GetPageFollowers(
            activity,
            usersViewModel,
            apiViewModel,
            pageIdState,
            loadingState,
            followersState,
            stateFlags,
            errorState
        )
    }
}
