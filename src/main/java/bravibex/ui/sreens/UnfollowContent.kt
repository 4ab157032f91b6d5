/*
 * Builds the unfollow-finder destination, whose content depends on login. invoke sets the screen
 * flags and clears the ThisApp icon and handler, then asks the view model whether a user is logged
 * in. A logged-in user gets barColor on both system bars, false for rubikaSearchTrendingState and
 * UnFollowYabScreen. Otherwise the status bar turns lightBarColor, the flag gets true and a
 * sign-in prompt is shown.
 */
package bravibex.ui.sreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.components.login.HelpLoginView
import bravibex.ui.theme.barColor
import bravibex.ui.theme.lightBarColor

class UnfollowContent(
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

        // Fetched before the branch so that both SideEffect blocks below use the same remembered
        // controller.
        val systemUiController = rememberSystemUiController()
        assignFlagState(rubikaState, false)
        assignToggleState(homeState, true)

        ThisApp.selectedPage.value = null
        ThisApp.selectedItem.value = "آنفالویاب"
        ThisApp.onClickBarValue.value = { }

        val toUnFollow = viewModel.isLogin()
        if (toUnFollow) {
            // SideEffect runs after each successful composition, so the bar colours follow
            // whichever branch the latest recomposition took.
            SideEffect {
                systemUiController.setStatusBarColor(barColor)
                systemUiController.setNavigationBarColor(barColor)

            }
            assignBoolState(rubikaSearchTrendingState, false)
            UnFollowYabScreen(viewModel = viewModel, activity = activity, navController = navController)
        } else {
            SideEffect {
                systemUiController.setStatusBarColor(lightBarColor)
                systemUiController.setNavigationBarColor(barColor)

            }


            assignBoolState(rubikaSearchTrendingState, true)
            // The prompt asks the user to sign in to reach the unfollow finder and to analyse
            // their own page.
            HelpLoginView("برای دسترسی به بخش آنفالویاب و آنالیز حرفه ای پیج خود با اکانت روبیکا وارد شوید")
        }
    }
}
