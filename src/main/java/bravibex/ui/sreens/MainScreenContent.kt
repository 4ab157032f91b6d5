/*
 * Declares two composables under one name. The class stacks two snackbar hosts, each under a
 * right-to-left layout direction. The function pads a column by the given insets and hosts the
 * navigation graph starting at "home". The first host reads the given SnackbarHostState together
 * with the visibility and text flags. The second reads the shared notificationAddDownload state
 * and shows a button that opens downloads.
 */
package bravibex.ui.sreens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel

/**
 * Snackbar hosts of the main screen, laid out right-to-left.
 */
class MainScreenContent(
    private val hostState: SnackbarHostState,
    private val visible: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val navController: NavHostController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each host gets its own RTL provider, and the direction applies only inside each block,
        // not to the caller's content.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            SnackbarHostContent(hostState, visible, textState)()
        }
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // This host reads a separate host state, so a download notice can appear alongside a
            // snackbar from the first host.
            SnackbarHostWithNav(navController)()
        }
    }
}

/**
 * Shares its name with the class; Kotlin picks this function when the call passes padding values
 * and the other arguments listed here.
 */
@Composable
fun MainScreenContent(
    values: PaddingValues,
    navController: NavHostController,
    mainActivity: MainActivity,
    usersViewModel: UsersRubikaViewModel,
    dialogState: MutableState<Boolean>,
    drawerState: MutableState<Boolean>,
    refreshState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // MainNavGraph receives the three flags with the controller, activity and view model;
        // "home" must be a route that the graph defines, or NavHost throws.
        NavHost(
            navController = navController,
            startDestination = "home",
            builder = MainNavGraph(
                dialogState, drawerState, refreshState, navController, mainActivity, usersViewModel
            )
        )
    }
}
