/*
 * Sends one getPageFollowers request of type Following and appends the returned pages to the
 * shared followingsList. It then moves the cursor in pageIdState to the id of the last page. The
 * response callback stores any server job in errorState. loadingState is cleared only while
 * errorState stays null, so a recorded job keeps loading on. When a response has no pages, or the
 * list reaches pageLimit, it starts GetPageFollowingsCoroutine on the IO dispatcher and sets
 * hasMoreState to false.
 */
package bravibex.ui.sreens

import android.widget.Toast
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
import bravibex.model.request.methods.GetPageFollowers
import bravibex.model.response.ServerJob
import bravibex.model.response.ServerResponse
import bravibex.model.response.methods.GetPageFollowers as GetPageFollowersResponse
import bravibex.model.response.methods.PageRubika
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

suspend fun requestPageFollowers(
    activity: MainActivity,
    usersViewModel: UsersRubikaViewModel,
    apiViewModel: AppApiViewModel,
    pageIdState: MutableState<String?>,
    jobState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    pageLimit :Int,
    hasMoreState: MutableState<Boolean>,
    errorState: MutableState<ServerJob?>,
    pageViewModel: PageRubikaViewModel,
    pageId: String
) {
    // The cursor comes from pageIdState, not from pageId; pageId is only the refresh time stored
    // with the page. It reads the first stored account's auth, so it throws if
    // usersRubikaList is empty.
    val request = ServerRequest(
        data = GetPageFollowers(
            type = "Following",
            nextId = pageIdState.value,
            accountInformation = AccountInformation(
                auth = usersViewModel.usersRubikaList.value[0].auth,
                pageId = ThisApp.pageRubikaId.value
            )
        ),
        method = "getPageFollowers"
    )
    

    // Handed to the view model together with onResponse; it ends loading unless a server job is
    // held in errorState.
    val onCompleted: () -> Unit = {
        if (errorState.value == null) {
            loadingState.value = false
        }
    }

    val onResponse: (ServerResponse<*>) -> Unit = { response ->

        if (response.data != null && (response.data as GetPageFollowersResponse).job != null) {
            val job = (response.data as GetPageFollowersResponse).job
            errorState.value = job
        }
        if (response.status == "OK") {
            try {
                // OK status with null data reports isDataNull, and the next check only ends
                // loading.
                if (response.data == null) HandelError(
                    activity
                ).showError(
                    "isDataNull", 0, false
                )
                if (response.data == null) {
                    if (errorState.value == null) {
                        loadingState.value = false
                    }
                } else {

                    // Null or empty pages leave both the list and the cursor as they were.
                    if ((response.data as GetPageFollowersResponse).pages?.isEmpty()
                            ?: true
                    ) {} else {
                        // A new list is built and assigned instead of changing the current one in
                        // place. For example, 20 stored pages plus 10 returned give 30, and the
                        // cursor becomes the id of the 30th page.
                        val tempList =
                            arrayListOf<PageRubika>().apply { addAll(followingsList.value) }
                        tempList.addAll((response.data as GetPageFollowersResponse).pages
                            ?: listOf())
                        followingsList.value = tempList
                        pageIdState.value = followingsList.value[followingsList.value.size - 1].id
                    }

					
                    // An empty page (the server has nothing more) or a list at the count ends
                    // paging; the lists are stored once (chart point, page snapshot).
                    if ((response.data as GetPageFollowersResponse).pages.isNullOrEmpty() || followingsList.value.size >= pageLimit) {
                        // The job runs on its own IO scope, and hasMoreState turns false without
                        // waiting for it. With pageLimit 100, paging stops at 100 pages even if
                        // the server has more.
                        CoroutineScope(Dispatchers.IO).launch {
                            GetPageFollowingsCoroutine(activity, pageViewModel, pageId, hasMoreState).execute()
                        }
                        hasMoreState.value = false
                    }
                    if (errorState.value == null) {
                        loadingState.value = false
                    }
                }
            } catch (e: Exception) {
                // Any exception in the OK branch, including a failed cast of data, is shown
                // through HandelError, and loading then ends unless a job is held.
                HandelError(
                    activity,
                ).showError(
                    e.message.toString(), 0, false
                )
                if (errorState.value == null) {
                    loadingState.value = false
                }
            }
        } else {
            // A status other than OK shows the server message, or a fixed fallback text, only when
            // no job is held. With a job, there is neither a toast nor a change to loading.
            if (errorState.value == null) {
                ActivityUtil(activity).showToast(
                    text = (response.message?.let { it }
                        ?: run { "خطای سروری رخ داده است" }),
                    Toast.LENGTH_SHORT,
                    finish = false
                )
                loadingState.value = false
            }
        }
    }

    

    // jobState is the Boolean state, unlike errorState, and is passed with both callbacks and the
    // prepared request.
    apiViewModel.getPageFollowersRequest(
        activity, jobState, onCompleted, onResponse, request
    )
}

