package bravibex.ui.components.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import bravibex.db.model.SearchHistoryEntity

/**
 * Restart body for the history row. It keeps the entity, the controller and the original flags so
 * the row can be recomposed by itself.
 */
internal class SearchedHistoryItemListViewLambda(
    @JvmField val searchPage: SearchHistoryEntity,
    @JvmField val navController: NavHostController,
    @JvmField val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Ignores the runtime flags. Bit 0 is set on the saved flags to force the row to run again
     * instead of being skipped.
     */
    override fun invoke(composer: Composer, flags: Int) {
        SearchedHistoryItemListView(
            searchPage,
            navController,
            composer,
            RecomposeScopeImplKt.a(changed or 1)
        )
    }
}
