/*
 * Records the current following and follower counts as a new chart point, then saves or refreshes
 * the stored page for the id in ThisApp.pageRubikaId. The chart is taken from the shared
 * dataChartPage state and saved through the activity's ChartUnfollowYabViewModel. A known page is
 * refreshed on an IO coroutine through PageRefreshCoroutine. An unknown page is added with
 * ResetChartLambda as its callback. The loading flag is cleared as soon as this work has been
 * dispatched.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.patrykandpatrick.vico.core.entry.FloatEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.model.ChartUnfollowYabEntity
import bravibex.db.model.PageRubikaEntity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

internal class GetPageFollowingsCoroutine(
    private val mainActivity: MainActivity,
    private val pageRubikaViewModel: PageRubikaViewModel,
    private val refreshTime: String,
    private val loading: MutableState<Boolean>
) {

    suspend fun execute() {
        val pageId = ThisApp.pageRubikaId.value
        // ViewModelProvider scoped to the activity returns the same instance on each call, so
        // every run of this class saves to one shared chart view model.
        val followChartViewModel = ViewModelProvider(mainActivity)[ChartUnfollowYabViewModel::class.java]
        // With no chart loaded yet, the page starts a new chart whose only point sits at x = 1 for
        // each series.
        if (dataChartPage.value == null) {
            val y1 = listOf(FloatEntry(1f, followingsList.value.size.toFloat()))
            val y2 = listOf(FloatEntry(1f, followersList.value.size.toFloat()))
            val chartUnfollowYabEntity = ChartUnfollowYabEntity(
                idPage = pageId, followings = y1, followers = y2
            )
            followChartViewModel.add(chartUnfollowYabEntity)
        } else {
            // Append the current counts as the next point of the existing chart
            val chartUnfollowYabEntity = dataChartPage.value!!
            // Each new point is placed one step past the last x. For example, if points exist at x
            // = 1, 2 and 3, the new count goes at x = 4.
            var i = 1f
            val list = mutableListOf<FloatEntry>()
            list.addAll(chartUnfollowYabEntity.followings)
            list.add(FloatEntry(list[list.size - 1].x + i, followingsList.value.size.toFloat()))
            val list2 = mutableListOf<FloatEntry>()
            list2.addAll(chartUnfollowYabEntity.followers)
            list2.add(FloatEntry(list2[list2.size - 1].x + i, followersList.value.size.toFloat()))
            // These assignments change the same object that dataChartPage holds, so the shown
            // chart state changes before the update is saved.
            chartUnfollowYabEntity.followers = list2
            chartUnfollowYabEntity.followings = list

            followChartViewModel.update(chartUnfollowYabEntity)
        }
        // The refresh is launched without waiting for it, so the code below runs while it may
        // still be in progress.
        if (pageRubikaViewModel.find(pageId)) {
            CoroutineScope(Dispatchers.IO).launch {
                PageRefreshCoroutine(
                    pageRubikaViewModel,
                    refreshTime,
                    followChartViewModel,
                    pageId
                ).execute()
            }
        } else {
            // A page seen for the first time uses the current lists as both the current and the
            // base snapshot.
            val pageUnfollowYabEntity = PageRubikaEntity(
                pageId = pageId,
                followers = followersList.value,
                followersBase = followersList.value,
                followings = followingsList.value,
                followingsBase = followingsList.value,
                refreshTime = refreshTime
            )
            pageRubikaViewModel.add(
                pageUnfollowYabEntity,
                page,
                refreshDataLoadingText,
                refreshDataLoading,
                ResetChartLambda(followChartViewModel, pageId)
            )
        }
        // This is reached right after the IO launch in the found-page branch, not after that
        // refresh has finished.
        loading.value = false
    }
}
