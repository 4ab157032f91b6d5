/*
 * Fetches one Rubino post by its URL and displays it. ShowMediaRubino forwards to
 * requestRubinoMedia, which sends a single request from a LaunchedEffect. On success the media
 * goes into the file-level rubinoMedia, and a local flag then composes PreviewMediaRubino. A
 * server job in the response takes priority: once serverJob is set, the failure paths stop closing
 * the view and JobServerHandel is composed instead. The caller's showMedia, passed on as
 * mediaState, is the shared switch, and setting it false ends the display.
 */
package bravibex.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetRubinoMedia
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.MediaRubino
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

// Media returned by the last successful request, shown by the preview
private var rubinoMedia: MediaRubino? = null

@Composable
private fun requestRubinoMedia(
    isLoading: MutableState<Boolean>,
    mediaState: MutableState<Boolean>,
    urlPost: String,
    activity: MainActivity,
    viewModelUser: UsersRubikaViewModel,
    apiViewModel: AppApiViewModel = hiltViewModel()
) {
    val serverJob = remember { mutableStateOf<ServerJob?>(null) }
    val mediaPreview = remember { mutableStateOf<Boolean>(false) }
    // The method starts as the public variant and switches only when isLogin returns true; if the
    // check throws, the public method is kept.
    var methodName = "getRubinoMediaPublic"

    try {
        if (viewModelUser.isLogin())
            methodName = "getRubinoMedia"
    } catch (e: Exception) {
        methodName = "getRubinoMediaPublic"
    }

    // The key is a constant, so the request runs once when this composable enters composition and
    // is not repeated on recomposition.
    LaunchedEffect(false) {

        // The auth token comes from the first stored user. When logged out, or if reading it
        // throws (for example on an empty list), it is an empty string.
        val auth: String = try {
            if (viewModelUser.isLogin()) viewModelUser.usersRubikaList.value[0].auth
            else ""
        } catch (_: Exception) {
            ""
        }

        // When logged out, or if reading it throws, the page id is an empty string.
        val pageId: String? = try {
            if (viewModelUser.isLogin()) ThisApp.pageRubikaId.value
            else ""
        } catch (_: Exception) {
            ""
        }

        val accountInformation = AccountInformation(
            auth = auth,
            pageId = pageId!!
        )

        val getRubinoMedia = GetRubinoMedia(
            accountInformation = accountInformation,
            urlMedia = urlPost
        )

        val requestGetFollowers = ServerRequest(
            data = getRubinoMedia,
            method = methodName,
        )

        apiViewModel.getRubinoMediaRequest(
            activity = activity,
            isLoading = isLoading,
            onFailure = {
                if (serverJob.value == null)
                    mediaState.value = false
            },
            onSuccess = { serverResponse ->

            if (serverResponse.data != null)
                if (serverResponse.data!!.job != null) serverJob.value = serverResponse.data!!.job

            if (serverResponse.status == "OK") {

                try {

                    // Every branch that ends the display first checks serverJob, so a pending job
                    // keeps the view open for JobServerHandel.
                    if (serverResponse.data == null) {

                        HandelError(activity).showError("isDataNull", 0, false)

                        if (serverJob.value == null)
                            mediaState.value = false
                    } else if (serverResponse.data!!.media != null) {

                        // The media is kept in the file-level variable rather than in remembered
                        // state, and the preview is enabled only when no job came back.
                        rubinoMedia = serverResponse.data!!.media!!

                        if (serverJob.value == null)
                            mediaPreview.value = true
                    } else {
                        if (serverJob.value == null)
                            mediaState.value = false
                    }


                } catch (_: Exception) {
                    if (serverJob.value == null)
                        mediaState.value = false
                }

            } else {
                // For a non-OK status, the server message is shown as a toast, or a fixed fallback
                // text if there is none, and the view is closed, unless a job is pending.
                if (serverJob.value == null) {
                    ActivityUtil(activity).showToast(
                        serverResponse.message ?: "خطای سروری رخ داده است",
                        0,
                        false)
                    mediaState.value = false
                }
            }
        }, serverRequest = requestGetFollowers)
    }

    // The preview reads the shared rubinoMedia, and only after onSuccess has stored it and set
    // mediaPreview.
    if (mediaPreview.value) rubinoMedia?.let { PreviewMediaRubino(mediaState, activity, it) }

    if (serverJob.value != null)
        serverJob.value?.let { it1 ->
            ActivityUtil(activity).JobServerHandel(it1, mediaState)
        }
}

@Composable
fun ShowMediaRubino(
    isLoading: MutableState<Boolean>,
    showMedia: MutableState<Boolean>,
    mainActivity: MainActivity,
    urlPost: String,
    viewModelUser: UsersRubikaViewModel
) {
    // The apiViewModel parameter is left out, so its hiltViewModel default supplies it.
    requestRubinoMedia(
        activity = mainActivity,
        mediaState = showMedia,
        urlPost = urlPost,
        isLoading = isLoading,
        viewModelUser = viewModelUser
    )
}
