/*
 * Looks up the stored page for ThisApp.pageRubikaId and passes the result to UnFollowPageCallback.
 * The callback then updates the page or clears the state when nothing was found.
 */
package bravibex.ui.sreens

import bravibex.app.ThisApp
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

internal class PageRefreshCoroutine(
    private val pageViewModel: PageRubikaViewModel,
    private val refreshTime: String,
    private val chartViewModel: ChartUnfollowYabViewModel,
    val page: String
) {

    suspend fun execute() {
        pageViewModel.findPage(
            ThisApp.pageRubikaId.value,
            UnFollowPageCallback(refreshTime, pageViewModel, chartViewModel, page)
        )
    }
}
