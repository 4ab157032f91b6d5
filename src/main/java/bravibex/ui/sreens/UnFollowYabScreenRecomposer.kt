/*
 * Holds a navigation controller, an activity and a users view model. Its composable invoke calls
 * UnFollowYabScreen with exactly those three.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel

private class UnFollowYabScreenRecomposer(
    private val navController: NavHostController,
    private val activity: MainActivity,
    private val usersViewModel: UsersRubikaViewModel
) {
    @Composable
    fun invoke() {
        UnFollowYabScreen(navController, activity, usersViewModel)
    }
}
