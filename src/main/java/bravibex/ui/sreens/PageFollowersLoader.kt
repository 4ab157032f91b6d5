/*
 * Builds a getPageFollowers server request for the current page and hands it to the API view model
 * together with a failure handler and a response handler. The auth token comes from the first
 * stored user, the page id from ThisApp and the cursor from pageIdState. The loading state goes to
 * the request call, while the result, error and count states are passed to the handlers.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.model.UsersRubikaEntity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetPageFollowers
import bravibex.model.response.ServerJob
import bravibex.viewmodel.AppApiViewModel

suspend fun loadPageFollowers(
    pageIdState: MutableState<String?>,
    usersViewModel: UsersRubikaViewModel,
    apiViewModel: AppApiViewModel,
    activity: MainActivity,
    loadingState: MutableState<Boolean>,
    resultState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    followerType: Int,
    followingsCountState: MutableState<ServerJob?>
) {
    // The cursor is null for the first page.
    val pageId = pageIdState.value
    // Requires at least one stored user: an empty list throws IndexOutOfBoundsException, and a
    // null value makes the cast throw.
    val auth = (usersViewModel.usersRubikaList.value as List<UsersRubikaEntity>)[0].auth
    val pageRubikaId = ThisApp.pageRubikaId.value
    val accountInfo = AccountInformation(auth, pageRubikaId)
    // The type string is always "Follower", and followerType is not used here but only reaches the
    // response handler.
    val requestData = GetPageFollowers("Follower", pageId, accountInfo)
    // The first constructor parameter keeps its default value.
    val serverRequest = ServerRequest(
        data = requestData,
        method = "getPageFollowers"
    )
    apiViewModel.getPageFollowersRequest(
        activity,
        loadingState,
        PageFollowersFailureHandler(resultState, followingsCountState),
        PageFollowersResponseHandler(activity, resultState, pageIdState, errorState, followerType, followingsCountState),
        serverRequest
    )
}
