package bravibex.ui.sreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel

/**
 * State holders are created by the caller and passed through unchanged, so each screen shares the
 * caller's dialog, drawer and refresh flags.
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
    // The scaffold padding is applied once here, so destinations draw inside the insets without
    // adding it again.
    Column(
        modifier = Modifier.padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start destination must be one of the routes registered by MainNavGraph, or the host
        // has nothing to show at launch.
        NavHost(
            navController = navController,
            startDestination = "home",
            builder = MainNavGraph(
                dialogState, drawerState, refreshState, navController, mainActivity, usersViewModel
            )
        )
    }
}
