/*
 * Success callback for the paginated followers request. Each received batch is appended to
 * followersList, and nextPageState moves forward to the last follower's id. Paging ends when a
 * batch is empty or the collected list reaches pageSize, and startGetFollowing is then raised to
 * begin the following fetch. loadingState is cleared only while jobState holds no job, the same
 * rule the failure handler applies.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import bravibex.MainActivity
import bravibex.model.response.ServerJob
import bravibex.model.response.ServerResponse
import bravibex.model.response.methods.GetPageFollowers
import bravibex.model.response.methods.PageRubika
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError

class PageFollowersResponseHandler(
    private val activity: MainActivity,
    private val loadingState: MutableState<Boolean>,
    private val nextPageState: MutableState<String?>,
    private val hasMoreState: MutableState<Boolean>,
    private val pageSize: Int,
    private val jobState: MutableState<ServerJob?>
) : (ServerResponse<GetPageFollowers>) -> Unit {

    override fun invoke(getPageFollowers: ServerResponse<GetPageFollowers>) {
        // The job is recorded before the status check, so any returned job keeps loadingState on.
        if (getPageFollowers.data != null && getPageFollowers.data.job != null) {
            jobState.value = getPageFollowers.data.job
        }

        val status = getPageFollowers.status == "OK"
        if (status) {
            try {
                if (getPageFollowers.data == null) {
                    HandelError(activity).showError("isDataNull")
                    if (jobState.value == null) {
                        loadingState.value = false
                    }
                } else {
                    // A null pages field counts as an empty batch, which ends paging below.
                    val list = getPageFollowers.data.pages ?: emptyList()

                    if (list.isEmpty()) {
                        nextPageState.value = null
                        startGetFollowing.value = true
                        hasMoreState.value = false
                        if (jobState.value == null) {
                            loadingState.value = false
                        }
                    }

                    if (list.isNotEmpty()) {
                        // The old and new entries are copied into a new list and assigned, instead
                        // of changing the current list in place.
                        val updatedList = mutableListOf<PageRubika>()
                        updatedList.addAll(followersList.value)
                        updatedList.addAll(list)
                        followersList.value = updatedList
                        nextPageState.value = followersList.value[followersList.value.size - 1].id
                    }

                    // Example: with pageSize 100, 80 collected followers plus 25 received gives
                    // 105, so the cursor is dropped and fetching stops. The list keeps all 105
                    // entries.
                    if (followersList.value.size >= pageSize) {
                        nextPageState.value = null
                        startGetFollowing.value = true
                        hasMoreState.value = false
                    }

                    if (jobState.value == null) {
                        loadingState.value = false
                    }
                }
            } catch (e: Exception) {
                HandelError(activity).showError(
                    e.message.toString()
                )
                if (jobState.value == null) {
                    loadingState.value = false
                }
            }
        } else {
            // A non-OK reply shows the server message, or a fallback text, only when no job is
            // pending.
            if (jobState.value == null) {
                ActivityUtil(activity).showToast(
                    "${getPageFollowers.message ?: "خطای سروری رخ داده است"}", 0, false
                )
                if (jobState.value == null) {
                    loadingState.value = false
                }
            }
        }
    }
}
