/*
 * Turns off the startGetFollower and startGetFollowing flags, and only after that calls resetState
 * with the two view models held by this object.
 */
package bravibex.ui.sreens

import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

class ResetFollowStateC(
    private val pageViewModel: PageRubikaViewModel,
    private val chartViewModel: ChartUnfollowYabViewModel
) : Function0<Unit> {
    override fun invoke() {
        startGetFollower.value = false
        startGetFollowing.value = false
        resetState(pageViewModel, chartViewModel)
    }
}
