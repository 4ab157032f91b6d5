/*
 * Builds an observer that stores new chart rows in viewModel.listPage and, when a page is
 * selected, reloads dataChartPage for that page id.
 */
package bravibex.ui.sreens

import bravibex.db.model.ChartUnfollowYabEntity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel

fun unFollowYabScreenOnChange(
    viewModel: ChartUnfollowYabViewModel
): (pageData: List<ChartUnfollowYabEntity>?) -> Unit {

    return { newPageData ->
        viewModel.listPage = newPageData as ArrayList<ChartUnfollowYabEntity>
        if (page.value != null) {
            dataChartPage.value =
                viewModel.get(page.value!!.pageId)
        }
    }
}
