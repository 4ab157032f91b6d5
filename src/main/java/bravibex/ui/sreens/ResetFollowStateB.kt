/*
 * Sets startGetFollower and startGetFollowing to false, then calls resetState with the page and
 * chart view models stored in the constructor.
 */
package bravibex.ui.sreens

import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

class ResetFollowStateB(
    private val pageViewModel: PageRubikaViewModel,
    private val chartViewModel: ChartUnfollowYabViewModel
) : Function0<Unit> {
    override fun invoke() {
        startGetFollower.value = false
        startGetFollowing.value = false
        resetState(pageViewModel, chartViewModel)
    }
}
