package bravibex.ui.components.page

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import bravibex.db.model.SearchHistoryEntity

/**
 * Restart body for the history row. It keeps the entity and the controller so the row can be
 * composed again by itself.
 */
internal class SearchedHistoryItemListViewLambda(
    @JvmField val searchPage: SearchHistoryEntity,
    @JvmField val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        SearchedHistoryItemListView(
            searchPage,
            navController
        )
    }
}
