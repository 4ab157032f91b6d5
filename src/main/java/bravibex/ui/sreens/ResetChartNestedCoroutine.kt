/*
 * Does the same work as ResetChartCoroutine, computing analytics and then reloading dataChartPage
 * for id.
 */
package bravibex.ui.sreens

import bravibex.db.viewmodel.ChartUnfollowYabViewModel

internal class ResetChartNestedCoroutine(
    private val followChartViewModel: ChartUnfollowYabViewModel,
    private val id: String
) {
    /**
     * Constructing an instance runs execute at once, so no further call is needed.
     */
    init {
        execute()
    }

    private fun execute() {
        computeAnalytics()
        dataChartPage.value = followChartViewModel.get(id)
    }
}
