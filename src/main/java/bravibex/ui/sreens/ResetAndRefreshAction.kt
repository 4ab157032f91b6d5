/*
 * Runs resetState with both stored view models, then sets refreshInfoMyPage to true. The flag is
 * set only after the reset returns.
 */
package bravibex.ui.sreens

import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

private class ResetAndRefreshAction(
    private val pageViewModel: PageRubikaViewModel,
    private val chartViewModel: ChartUnfollowYabViewModel
) : Function0<Unit> {
    override fun invoke() {
        resetState(pageViewModel, chartViewModel)
        refreshInfoMyPage.value = true
    }
}
