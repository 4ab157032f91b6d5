/*
 * Registers eight navigation routes on a NavGraphBuilder. Each route builds a screen object from
 * the same three boolean state holders, the controller, the activity and the users view model,
 * then invokes it with the composable's scope and back stack entry. The class is itself a function
 * from NavGraphBuilder to Unit, so an instance can be passed wherever a graph-building lambda is
 * expected. The shared states it holds are the ones every screen reads and writes.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel

class  MainNavGraph(
    private val dialogState: MutableState<Boolean>,
    private val drawerState: MutableState<Boolean>,
    private val refreshState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
    private val usersViewModel: UsersRubikaViewModel
) : (NavGraphBuilder) -> Unit {
    /**
     * Each screen receives the three states under its own parameter names. For example,
     * dialogState arrives as rubikaState in search and unFollow but as homeState in appSetting, so
     * tracing a screen's state means following its named arguments here.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("home") {
            HomeComposable(mainActivity, usersViewModel,  dialogState, drawerState, refreshState)(this, it)
        }
        builder.composable("services") {
            LoginOrServicesContent(dialogState, drawerState, refreshState, navController, mainActivity, usersViewModel)(this, it)
        }
        builder.composable("search") {
            SearchContent(rubikaState = dialogState, homeState = drawerState, rubikaSearchTrendingState = refreshState, navController = navController, activity = mainActivity, viewModel = usersViewModel)(this, it)
        }
        builder.composable("unFollow") {
            UnfollowContent(rubikaState = dialogState, homeState = drawerState, rubikaSearchTrendingState = refreshState, navController = navController, activity = mainActivity, viewModel = usersViewModel)(this, it)
        }
        builder.composable("downloads") {
            DownloadsContent(rubikaState = dialogState, homeState = drawerState, rubikaSearchTrendingState = refreshState, activity = mainActivity)(this, it)
        }
        builder.composable("appSetting") {
            AppSettingContent(homeState = dialogState, noHomeState = drawerState, rubikaSearchTrendingState = refreshState, navController = navController, activity = mainActivity, viewModel = usersViewModel)(this, it)
        }
        builder.composable("showPageRubika") {
            ShowPageRubikaContent(rubikaState = refreshState, homeState = drawerState, navController = navController, activity = mainActivity, viewModel = usersViewModel)(this, it)
        }
        builder.composable("showUnfollowYabData") {
            ShowUnfollowYabDataContent(homeState = refreshState, rubikaState = drawerState, activity = mainActivity, viewModel = usersViewModel)(this, it)
        }
    }
}
