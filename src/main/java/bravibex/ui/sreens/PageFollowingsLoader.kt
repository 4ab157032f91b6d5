/*
 * Saves the current follower and following lists and the refresh timestamp into the stored record
 * for the current page, then refreshes the unfollow chart. Control passes through nested
 * callbacks: findPage looks up the record, an IO coroutine calls update, and update's callback
 * starts another IO coroutine that runs computeAnalytics before loading chart data into
 * dataChartPage.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.app.ThisApp
import bravibex.db.model.PageRubikaEntity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

fun loadPageFollowings(
    pageViewModel: PageRubikaViewModel,
    followersTimestamp: String,
    chartViewModel: ChartUnfollowYabViewModel,
    pageId: String
) {
    val pageRubikaId = ThisApp.pageRubikaId.value
    pageViewModel.findPage(pageRubikaId) { pageEntity: PageRubikaEntity? ->
        if (pageEntity != null) {
            pageEntity.followers = followersList.value
            pageEntity.followings = followingsList.value
            pageEntity.refreshTime = followersTimestamp

            CoroutineScope(Dispatchers.IO).launch {
                val currentPage = page
                val refreshState = refreshDataLoading
                val refreshText = refreshDataLoadingText

                pageViewModel.update(
                    entity = pageEntity,
                    page = currentPage,
                    loading = refreshState,
                    message = refreshText
                ) {
                    // Starts only from update's callback, and uses the same
                    // computeAnalytics-then-get order as ChartPageAction.
                    CoroutineScope(Dispatchers.IO).launch {
                        computeAnalytics()
                        val chartState = dataChartPage
                        val unfollowData = chartViewModel.get(pageId)
                        chartState.value = unfollowData
                    }
                }
            }
        }
    }
}
