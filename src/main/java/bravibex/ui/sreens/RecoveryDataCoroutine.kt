/*
 * Starts work on the IO dispatcher and returns at once, before any lookup finishes. It finds the
 * page whose id is in ThisApp.pageRubikaId. If the page exists, it copies the page's refresh time
 * and entity into shared state, then loads its chart data. Otherwise it clears both the page and
 * the chart state.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.app.ThisApp
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

// Reloads the selected page and, if it still exists, its chart data.
fun recoveryData(
    pageViewModel: PageRubikaViewModel,
    unfollowViewModel: ChartUnfollowYabViewModel,
) {
    CoroutineScope(Dispatchers.IO).launch {
        pageViewModel.findPage(ThisApp.pageRubikaId.value) {
            if (it != null) {
                refreshTime.value = it.refreshTime
                page.value = it
                CoroutineScope(Dispatchers.IO).launch {
                    // Inside this inner coroutine, computeAnalytics finishes before the chart is
                    // fetched.
                    computeAnalytics()
                    // Reads the page assigned just above and looks up its chart data by pageId.
                    dataChartPage.value = unfollowViewModel.get(page.value!!.pageId)
                }
            } else {
                dataChartPage.value = null
                page.value = null
            }
        }
    }
}
