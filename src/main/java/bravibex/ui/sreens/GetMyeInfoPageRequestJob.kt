/*
 * Builds a getMyeInfoPage request from the first stored user's auth and the current page id, sends
 * it through appApiViewModel, and writes the reply into shared screen state. On success it records
 * any returned job and stores the page information. It then starts an IO lookup of the local page
 * record, which sets page, dataChartPage and refreshTime and starts computeAnalytics. In every
 * branch isLoading is cleared only while job is null, so a pending server job keeps it on.
 * startEserver is reset on each exit path, and when it was set on success it hands off to the
 * follower fetch through startGetFollower.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.PageRubikaViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetMyeInfoPage
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.InformationPage
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

suspend fun getMyeInfoPageRequestJob(
    usersRubikaViewModel: UsersRubikaViewModel,
    appApiViewModel: AppApiViewModel,
    activity: MainActivity,
    loading: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    informationPageMy: MutableState<InformationPage?>,
    job: MutableState<ServerJob?>,
    pageRubikaViewModel: PageRubikaViewModel
) {
    // Requires at least one stored user, and only the first entry's auth is sent.
    val user = usersRubikaViewModel.usersRubikaList.value[0].auth

    val requestMyInfoPageAuth = AccountInformation(
        auth = user,
        pageId = ThisApp.pageRubikaId.value
    )

    val getMyeInfoPage = GetMyeInfoPage(
        accountInformation = requestMyInfoPageAuth
    )

    val server = ServerRequest(
        data = getMyeInfoPage,
        method = "getMyeInfoPage"
    )


    // The request's own progress goes to loading, while the caller's isLoading is set only by the
    // callbacks below.
    appApiViewModel.getMyeInfoPageRequest(
        activity = activity,
        isLoading = loading,
        onFailure = {
            startEserver = false
            if (job.value == null) {
                isLoading.value = false
            }
        },
        onSuccess = { getMyeInfoPageRequest ->
            if (getMyeInfoPageRequest.data != null && getMyeInfoPageRequest.data.job != null) {
                // The job is captured before the status check, so a non-OK reply that carries a
                // job still keeps isLoading on.
                job.value = getMyeInfoPageRequest.data.job
            }
            val status = getMyeInfoPageRequest.status == "OK"
            if (status) {
                // The try covers only this synchronous part, so exceptions thrown inside the
                // launched coroutine are not caught here.
                try {
                    if (getMyeInfoPageRequest.data == null) {
                        HandelError(activity).showError("isDataNull")
                        startEserver = false
                        if (job.value == null) {
                            isLoading.value = false
                        }
                    } else {
                        idPage.value = ThisApp.pageRubikaId.value
                        informationPageMy.value =
                            getMyeInfoPageRequest.data.information

                        // The page lookup runs on IO and is not awaited; the refreshTime is set
                        // once it has found the page.
                        CoroutineScope(Dispatchers.IO).launch {
                            pageRubikaViewModel.findPage(ThisApp.pageRubikaId.value) { pageFind ->
                                if (pageFind == null) {
                                    dataChartPage.value = null
                                    page.value = null
                                } else {
                                    page.value = pageFind
                                    // Analytics run in their own coroutine, so the refreshTime
                                    // assignment below does not wait for them.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        computeAnalytics()
                                    }
                                }
                                // Uses the stored page's refreshTime when a page was found.
                                // Otherwise it uses the server's refreshed value, and the literal
                                // text "null" when that is missing too.
                                refreshTime.value =
                                    if (page.value == null) {
                                        informationPageMy.value?.refreshed ?: "null"
                                    } else {
                                        page.value?.refreshTime ?: "null"
                                    }
                            }
                        }

                        // This runs right after the lookup is launched, so the follower fetch may
                        // start before page and refreshTime are set.
                        if (startEserver) {
                            startGetFollower.value = true
                            startEserver = false
                        }
                        if (job.value == null) {
                            isLoading.value = false
                        }
                    }
                } catch (e: Exception) {
                    HandelError(activity).showError(
                        e.message.toString()
                    )
                    startEserver = false
                    if (job.value == null) {
                        isLoading.value = false
                    }
                }
            } else {
                // The server message, or a built-in fallback text, is shown as a toast only when
                // no job is pending.
                startEserver = false
                if (job.value == null) {
                    ActivityUtil(activity).showToast(
                        "${getMyeInfoPageRequest.message ?: "خطای سروری رخ داده است"}", 0, false
                    )
                    isLoading.value = false
                }
            }
        },
        serverRequest = server
    )

}
