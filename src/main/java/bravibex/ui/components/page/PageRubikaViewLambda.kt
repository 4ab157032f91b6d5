/*
 * Holds the activity, the searched page, the navigation controller and the users view model so
 * that pageRubikaView can be called again with those same four arguments, in the same order. The
 * holder adds no behaviour beyond forwarding its fields.
 */
package bravibex.ui.components.page

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.methods.SearchPage

// Composes the page view again with its saved arguments
internal class PageRubikaViewLambda(
    @JvmField val mainActivity: MainActivity,
    @JvmField val searchPage: SearchPage,
    @JvmField val navController: NavHostController,
    @JvmField val viewModel: UsersRubikaViewModel
) {
    @Composable
    operator fun invoke() {
        pageRubikaView(
            mainActivity,
            searchPage,
            navController,
            viewModel
        )
    }
}
