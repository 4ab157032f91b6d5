/*
 * Reloads the chart state for id.
 */
package bravibex.ui.sreens

import bravibex.db.viewmodel.ChartUnfollowYabViewModel

internal class ResetChartCoroutine(
    private val followChartViewModel: ChartUnfollowYabViewModel,
    private val id: String
) {
    /**
     * All work runs in init, so constructing an instance performs the reset.
     */
    init {
        execute()
    }

    private fun execute() {
        // Analytics are computed before dataChartPage is replaced with the stored chart for id.
        computeAnalytics()
        dataChartPage.value = followChartViewModel.get(id)
    }
}
