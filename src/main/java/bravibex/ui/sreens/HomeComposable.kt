/*
 * Renders the home route: on each composition it sets the three hoisted flags to true, then draws
 * HomeScreen with the activity and view model.
 */
package bravibex.ui.sreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel

/**
 * Home route content.
 */
class HomeComposable(
    private val activity: MainActivity,
    private val viewModel: UsersRubikaViewModel,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val thirdState: MutableState<Boolean>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    // Sets the three flags, then shows HomeScreen.
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The first flag is true here but false on the services route, so it tells these two pages
        // apart; the other two flags are true on both.
        assignFlagState(firstState, true)
        assignToggleState(secondState, true)
        assignBoolState(thirdState, true)
        HomeScreen(activity, viewModel)
    }
}
