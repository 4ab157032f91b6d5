/*
 * Builds the search destination. invoke sets the three screen flags and resets the bar icon, title
 * and click handler in ThisApp, then shows SearchView for a logged-in user or a sign-in prompt
 * otherwise.
 */
package bravibex.ui.sreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.components.login.HelpLoginView

class SearchContent(
    private val viewModel: UsersRubikaViewModel,
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val rubikaState: MutableState<Boolean>,
    private val homeState: MutableState<Boolean>,
    private val rubikaSearchTrendingState: MutableState<Boolean>,

    ) {


    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        AnimatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        assignFlagState(rubikaState, false)
        assignToggleState(homeState, true)
        assignBoolState(rubikaSearchTrendingState, true)

        // A null icon and an empty handler clear what a destination such as settings left behind,
        // so tapping the bar does nothing here.
        ThisApp.selectedPage.value = null
        ThisApp.selectedItem.value = "جستجو"
        ThisApp.onClickBarValue.value = { }

        // isLogin is asked on every composition. The prompt text asks the user to sign in so they
        // can search pages and download posts and stories from them.
        if (viewModel.isLogin()){
            SearchView(mainActivity = activity, viewModelUser = viewModel, navController = navController)
        }else{
            HelpLoginView("برای جستوجوی پیج های روبینو و دانلود پست و استوری آنها با اکانت روبیکا وارد شوید")

        }
    }
}
