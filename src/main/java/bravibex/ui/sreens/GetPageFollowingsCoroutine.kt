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
        val pageId = ThisApp.pageRubikaId
        val followChartViewModel = ViewModelProvider(mainActivity)[ChartUnfollowYabViewModel::class.java]
        // With no stored chart, a fresh entity starts both series at x = 1 with the current
        // counts.
        if (getDataChartPage().value == null) {
            val y1 = listOf(FloatEntry(1f, getFollowingsList().value.size.toFloat()))
            val y2 = listOf(FloatEntry(1f, getFollowersList().value.size.toFloat()))
            val chartUnfollowYabEntity = ChartUnfollowYabEntity(
                primaryKey = pageId, followings = y1, followers = y2
            )
            followChartViewModel.add(chartUnfollowYabEntity)
        } else {
            // Append the current counts as the next point of the existing chart
            val chartUnfollowYabEntity = getDataChartPage().value!!
            var i = 1f
            val list = mutableListOf<FloatEntry>()
            list.addAll(chartUnfollowYabEntity.followings)
            // Each new point takes the last x plus one, so x counts refreshes: a chart ending at x
            // = 3 gets its next point at x = 4. A chart whose stored list is empty would throw
            // here.
            list.add(FloatEntry(list[list.size - 1].x + i, getFollowingsList().value.size.toFloat()))
            val list2 = mutableListOf<FloatEntry>()
            list2.addAll(chartUnfollowYabEntity.followers)
            list2.add(FloatEntry(list2[list2.size - 1].x + i, getFollowersList().value.size.toFloat()))
            // The loaded entity is changed in place and then written back through update.
            chartUnfollowYabEntity.followers = list2
            chartUnfollowYabEntity.followings = list

            followChartViewModel.update(chartUnfollowYabEntity)
        }
        // A page that is already stored is refreshed on a separate IO scope that is not awaited,
        // so loading is cleared before that refresh ends.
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
            // A page seen for the first time uses the current lists as both the full and the
            // 24-hour snapshot.
            val pageUnfollowYabEntity = PageRubikaEntity(
                page = pageId,
                followers = getFollowersList().value,
                followersIn24 = getFollowersList().value,
                followings = getFollowingsList().value,
                followingsIn24 = getFollowingsList().value,
                refreshTime = refreshTime
            )
            // ResetChartLambda is passed as the callback that reloads the chart state for this
            // page.
            pageRubikaViewModel.add(
                pageUnfollowYabEntity,
                getPage(),
                getRefreshDataLoadingText(),
                getRefreshDataLoading(),
                ResetChartLambda(followChartViewModel, pageId)
            )
        }
        // Reached on both branches, including before the launched refresh has finished.
        loading.value = false
    }
}
