/*
 * Saves an already edited page entity, passing the package-level page and loading states to the
 * view model. It also passes ResetChartNestedLambda so the chart for page is reloaded afterward.
 */
package bravibex.ui.sreens

import bravibex.db.model.PageRubikaEntity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

internal class PageUpdateCoroutine(
    private val pageViewModel: PageRubikaViewModel,
    private val entity: PageRubikaEntity,
    private val chartVievModel: ChartUnfollowYabViewModel,
    private val page: String
){

    suspend fun execute(){
        pageViewModel.update(
            entity, bravibex.ui.sreens.page, refreshDataLoading,
            refreshDataLoadingText, ResetChartNestedLambda(chartVievModel, page)
        )
    }

}
