/*
 * Wraps a chart refresh as a no-argument function: each call starts an IO coroutine that runs
 * computeAnalytics, then stores the chart data for the given page id in dataChartPage.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.db.viewmodel.ChartUnfollowYabViewModel

class ChartPageAction(
    private val chartViewModel: ChartUnfollowYabViewModel,
    private val pageId: String
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            computeAnalytics()
            val chartData = chartViewModel.get(pageId)
            dataChartPage.value = chartData
        }
    }
}
