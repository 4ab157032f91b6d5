/*
 * Closes the dialog, clears the shared paging, follower, following and analytics state, and
 * requests a page-info refresh. Unlike the delete path, it marks data as loaded and deletes
 * nothing stored.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import bravibex.viewmodel.RewardedVideoViewModel

class ResetWithRewardAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val rewardedVideoViewModel = RewardedVideoViewModel()
        state.value = false
        nextId.value = null
        followersList.value = emptyList()
        followingsList.value = emptyList()
        isDataLoaded = true
        listAnalytics.clear()
        refreshInfoMyPage.value = true
    }
}
