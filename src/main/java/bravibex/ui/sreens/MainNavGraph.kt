package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel

/**
 * Route table for the main NavHost, passed as the builder lambda. Every destination receives the
 * same shared state holders, so a flag set on one screen is seen by all the others.
 */
class  MainNavGraph(
    private val dialogState: MutableState<Boolean>,
    private val drawerState: MutableState<Boolean>,
    private val refreshState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
    private val usersViewModel: UsersRubikaViewModel
) : (NavGraphBuilder) -> Unit {
    /**
     * Route strings here must match the ones given to navController.navigate and the NavHost start
     * destination "home". A renamed route fails only when it is navigated to.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("home") {
            HomeDestination(mainActivity, usersViewModel,  dialogState, drawerState, refreshState)
        }
        builder.composable("services") {
            ServicesDestination(dialogState, drawerState, refreshState, navController, mainActivity, usersViewModel)
        }
        builder.composable("search") {
            SearchDestination(dialogState, drawerState, refreshState, navController, mainActivity, usersViewModel)
        }
        builder.composable("unFollow") {
            UnFollowDestination(dialogState, drawerState, refreshState, navController, mainActivity, usersViewModel)
        }
        builder.composable("downloads") {
            DownloadsDestination(dialogState, drawerState, refreshState, mainActivity)
        }
        builder.composable("appSetting") {
            AppSettingDestination(dialogState, drawerState, refreshState, navController, mainActivity, usersViewModel)
        }
        builder.composable("showPageRubika") {
            // Argument order differs from the other destinations, with refreshState first and no
            // dialogState, so check the parameter list before reordering.
            ShowPageRubikaDestination(refreshState, drawerState, navController, mainActivity, usersViewModel)
        }
        builder.composable("showUnfollowYabData") {
            ShowUnfollowYabDataDestination(refreshState, drawerState, mainActivity, usersViewModel)
        }
    }
}
