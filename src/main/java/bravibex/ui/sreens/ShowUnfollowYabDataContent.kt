/*
 * Shows the unfollow data view: invoke colours the status and navigation bars with barColor, sets
 * the two screen flags, and draws UnfollowYabDataView with the activity and view model.
 */
package bravibex.ui.sreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.components.unfollow.UnfollowYabDataView
import bravibex.ui.theme.barColor

class ShowUnfollowYabDataContent(
    private val activity: MainActivity,
    private val viewModel: UsersRubikaViewModel,
    private val homeState: MutableState<Boolean>,
    private val rubikaState: MutableState<Boolean>,

    ) {


    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        AnimatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The controller is remembered across recompositions. SideEffect applies the colours only
        // after each composition succeeds, so the system bars are not changed mid-composition.
        val systemUiController = rememberSystemUiController()
        SideEffect {
            systemUiController.setStatusBarColor(barColor)
            systemUiController.setNavigationBarColor(barColor)

        }



        // homeState receives false and rubikaState receives true; rubikaSearchTrendingState is not
        // passed to this class at all.
        assignBoolState(homeState, false)
        assignToggleState(rubikaState, true)



        UnfollowYabDataView(mainActivity = activity, viewModelUser = viewModel)
    }
}
