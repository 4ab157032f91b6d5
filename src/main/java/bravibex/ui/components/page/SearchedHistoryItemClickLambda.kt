package bravibex.ui.components.page

import androidx.navigation.NavHostController
import bravibex.app.PageView
import bravibex.db.model.SearchHistoryEntity
import bravibex.model.response.methods.SearchPage

// Opens the page of the clicked history entry
internal class SearchedHistoryItemClickLambda(@JvmField val entityHistory: SearchHistoryEntity, @JvmField val controller: NavHostController): () -> Unit {
    /**
     * The page is published before navigating, so the destination reads the state that has just
     * been set.
     */
    public override fun invoke() {
        // The history entity is converted into a page value built from only its id, username,
        // profile and name.
        PageView.pageState.value = SearchPage(this.entityHistory.idPage, this.entityHistory.username, this.entityHistory.profile, this.entityHistory.name)
        // Navigates to the page route with default options.
        this.controller.navigate("showPageRubika")
    }
}
