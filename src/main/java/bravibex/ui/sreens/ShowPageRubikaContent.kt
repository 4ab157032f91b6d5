/*
 * Shows a single page held in PageView.pageState. invoke passes false for both screen flags and,
 * when a page is present, draws pageRubikaView with that page plus the navigation controller, view
 * model and activity. Unlike the other destinations, it leaves the ThisApp title, icon and handler
 * untouched.
 */
package bravibex.ui.sreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bravibex.MainActivity
import bravibex.app.PageView
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.methods.SearchPage
import bravibex.ui.components.page.pageRubikaView

class ShowPageRubikaContent(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val viewModel: UsersRubikaViewModel,
    private val rubikaState: MutableState<Boolean>,
    private val homeState: MutableState<Boolean>,
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        AnimatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {

        assignBoolState(rubikaState, false)
        assignToggleState(homeState, false)
        // With no page stored, nothing is drawn. A stored value that is not a SearchPage makes the
        // cast below throw ClassCastException.
        if (PageView.pageState.value != null) {
            val thePage = PageView.pageState.value as SearchPage
            pageRubikaView(
                page = thePage,
                navController = navController,
                viewModel = viewModel,
                activity = activity
            )
        }


    }
}
