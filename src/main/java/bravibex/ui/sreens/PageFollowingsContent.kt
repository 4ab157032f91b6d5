/*
 * Composable that forwards every argument unchanged to GetPageFollowings: the activity, the user,
 * API and page view models, the cursor, loading, job and has-more states, the page limit, and the
 * page id.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import bravibex.MainActivity
import bravibex.db.viewmodel.PageRubikaViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.ServerJob
import bravibex.viewmodel.AppApiViewModel

@Composable
fun PageFollowingsContent(
    activity: MainActivity,
    usersViewModel: UsersRubikaViewModel,
    apiViewModel: AppApiViewModel,
    pageIdState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    jobState: MutableState<ServerJob?>,
    pageLimit :Int,
    hasMoreState: MutableState<Boolean>,
    pageViewModel: PageRubikaViewModel,
    pageId: String
) {
    // The arguments are positional, so their order must match the parameter list of
    // GetPageFollowings.
    GetPageFollowings(
        activity,
        usersViewModel,
        apiViewModel,
        pageIdState,
        loadingState,
        jobState,
        pageLimit,
        hasMoreState,
        pageViewModel,
        pageId
    )
}
