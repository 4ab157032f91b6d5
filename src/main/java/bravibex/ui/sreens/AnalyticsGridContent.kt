/*
 * Fills a lazy grid with one cell per entry of the shared listAnalytics list. Each cell is a
 * padded, top-start column that shows its entry through ItemView and passes the navigation
 * controller on.
 */
package bravibex.ui.sreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

class AnalyticsGridContent(
    private val navController: NavHostController
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The cell count comes from listAnalytics.size when the grid is built, and each cell reads
        // its entry back by index.
        lazyGridScope.items(listAnalytics.size) { i ->
            Column(
                modifier = Modifier.padding(5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val analytics = listAnalytics[i]
                // The count is the entry's list size as text, so a list of 3 items shows "3".
                ItemView(
                    title = analytics.title,
                    count = analytics.list.size.toString(),
                    list = analytics.list,
                    navController = navController
                )
            }
        }
    }
}
