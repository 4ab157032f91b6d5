/*
 * Handles the result of a page lookup. A found page gets its current lists and refresh time
 * replaced and is saved on an IO coroutine. A missing page clears the shared chart and page state.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.db.model.PageRubikaEntity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

internal class UnFollowPageCallback(
    private val refreshTime: String,
    private val pageViewModel: PageRubikaViewModel,
    private val chartViewModel: ChartUnfollowYabViewModel,
    private val page: String
) : (PageRubikaEntity?) -> Unit {
    override fun invoke(entity: PageRubikaEntity?) {
        // Only the current lists change here. followersBase and followingsBase keep their stored
        // values.
        if (entity != null) {
            entity.followers = followersList.value
            entity.followings = followingsList.value
            entity.refreshTime = refreshTime
            CoroutineScope(Dispatchers.IO).launch {
                PageUpdateCoroutine(pageViewModel, entity, chartViewModel, page).execute()
            }
        } else {
            dataChartPage.value = null
            // The package-level page is named in full because the constructor property page hides
            // it.
            bravibex.ui.sreens.page.value = null
        }
    }
}
