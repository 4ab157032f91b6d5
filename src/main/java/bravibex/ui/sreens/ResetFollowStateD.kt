/*
 * Clears both fetch flags, startGetFollower and startGetFollowing, before calling resetState with
 * the page and chart view models passed at construction.
 */
package bravibex.ui.sreens

import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

class ResetFollowStateD(
    private val pageViewModel: PageRubikaViewModel,
    private val chartViewModel: ChartUnfollowYabViewModel
) : Function0<Unit> {
    override fun invoke() {
        startGetFollower.value = false
        startGetFollowing.value = false
        resetState(pageViewModel, chartViewModel)
    }
}
