/*
 * Clears the startGetFollower and startGetFollowing flags first. It then calls resetState with the
 * page and chart view models given at construction.
 */
package bravibex.ui.sreens

import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

class ResetFollowStateA(
    private val pageViewModel: PageRubikaViewModel,
    private val chartViewModel: ChartUnfollowYabViewModel
) : Function0<Unit> {
    override fun invoke() {
        startGetFollower.value = false
        startGetFollowing.value = false
        resetState(pageViewModel, chartViewModel)
    }
}
