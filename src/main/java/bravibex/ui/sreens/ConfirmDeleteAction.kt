/*
 * Confirms a reset: it closes the dialog, clears the shared follower, following, paging and
 * analytics state, and asks for a page-info refresh. It then deletes the stored page and any chart
 * record off the main thread.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

class ConfirmDeleteAction(
    private val state: MutableState<Boolean>,
    private val pageViewModel: PageRubikaViewModel,
    private val chartViewModel: ChartUnfollowYabViewModel
) : () -> Unit {

    override fun invoke() {
        state.value = false

        // Reset relevant state values
        nextId.value = null
        followersList.value = emptyList()
        followingsList.value = emptyList()
        isDataLoaded = false
        listAnalytics.clear()
        refreshInfoMyPage.value = true

        // page.value must be non-null by this point, or the !! throws. The chart record is deleted
        // only when one exists.
        CoroutineScope(Dispatchers.Default).launch {
            pageViewModel.delete(page.value!!, page)
            if (dataChartPage.value != null) {
                chartViewModel.delete(dataChartPage.value!!)
            }
            dataChartPage.value = null
        }
    }
}
