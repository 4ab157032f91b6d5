/*
 * Builds the main Compose screen: a Scaffold whose top bar, bottom bar and snackbar follow
 * remembered boolean states that MainScreenContent also receives, plus a server call that runs
 * once on entry. MainScreen first fills the file-level snackbar host and coroutine scope.
 * MainServerCall then shows a loading dialog, launches MainServerCallRequest and decides how to
 * show the notification in mainResponse. A notification that is not direct goes through
 * ThisApp.errorState and a snackbar, whose action makes MainScreen display it and clear it.
 */
package bravibex.ui.sreens

import android.annotation.SuppressLint
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.CoroutineScope
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.MainResponse
import bravibex.ui.components.home.BottomBarView
import bravibex.ui.components.home.RateDialog
import bravibex.ui.components.home.TopAppView
import bravibex.ui.components.home.LoadingDialog
import bravibex.ui.components.home.IsNotConnectedServer
import bravibex.ui.components.home.NotificationInApp
import bravibex.ui.components.home.TopAppViewBase
import bravibex.ui.theme.backgroundColor
import bravibex.ui.theme.statusBarColor
import bravibex.viewmodel.MainApiViewModel

@SuppressLint("CheckResult")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(mainActivity: MainActivity, mainApiViewModel: MainApiViewModel = hiltViewModel()) {
    // This sets the file-level notificationAddDownload and scope, which the downloaders use outside
    // composition; the snackbar host of the main screen shows notificationAddDownload.
    notificationAddDownload = remember { SnackbarHostState() }
    // remember and rememberCoroutineScope give back the same objects on each recomposition, so the
    // globals keep one instance; the scope is cancelled when MainScreen leaves composition.
    scope = rememberCoroutineScope()
    val navController = rememberNavController()
    val isSubScreen = remember { mutableStateOf(true) }
    val showBottomBar = remember { mutableStateOf(true) }
    val showTopAppBar = remember { mutableStateOf(true) }
    val showBookmark = remember { mutableStateOf(false) }
    val openMenuShow = remember { mutableStateOf(true) }
    // With the activity as owner, the provider returns the activity-scoped instance, which other
    // callers using the same activity share and which survives configuration changes.
    val usersRubikaViewModel = ViewModelProvider(mainActivity)[UsersRubikaViewModel::class.java]


    // SideEffect runs after each successful recomposition while either bar is shown, and it
    // reapplies the bar colors each time.
    if (showBottomBar.value || showTopAppBar.value) {
        val systemUiController = rememberSystemUiController()
        SideEffect {
            systemUiController.setStatusBarColor(statusBarColor)
            systemUiController.setNavigationBarColor(backgroundColor)
        }
    }

    // getAllLive runs on each recomposition, but only the LiveData from the first composition gets
    // the observer below.
    val userRubikaList = usersRubikaViewModel.getAllLive()
    // This observer is registered once per composition of this screen and is bound to the
    // activity's lifecycle. It copies the database list into usersRubikaList.
    remember {
        userRubikaList.observe(mainActivity) { it ->
            usersRubikaViewModel.usersRubikaList.value = it
        }
    }

    if (showBookmark.value) {
        // remember keeps the value read on the first composition after showBookmark becomes true,
        // and !! throws if errorState is null at that point, so errorState must be set before the
        // snackbar action flips showBookmark.
        var notificationNow = remember { ThisApp.errorState.value!! }
        NotificationInApp(notificationNow as bravibex.model.NotificationInApp)
        // Clearing the state after showing it means the next recomposition finds null; the
        // remembered notification stays shown.
        ThisApp.errorState.value = null
    }

    //AppBasics
    RateDialog()

    //Snack bar
    val snackbarHostState = remember { SnackbarHostState() }

    MainServerCall(mainApiViewModel, mainActivity, snackbarHostState, usersRubikaViewModel)


    if (showTopAppBar.value) {
        val systemUiController = rememberSystemUiController()

        SideEffect {
            systemUiController.setStatusBarColor(
                color = statusBarColor
            )
            systemUiController.setNavigationBarColor(
                color = backgroundColor
            )
        }
    }


    // MainScreenContent receives isSubScreen as dialogState, showBottomBar as drawerState and
    // showTopAppBar as refreshState, so it can change which bars this Scaffold draws.
    Scaffold(
        topBar = {
            if (showTopAppBar.value) {
                if (isSubScreen.value) {
                    TopAppViewBase(
                        navController = navController,
                        mainActivity = mainActivity,
                        viewModelUser = usersRubikaViewModel,
                    )
                } else {
                    TopAppView()
                }
            }
        },
        bottomBar = {
            if (showBottomBar.value) {
                BottomBarView(navController)
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(
                    action = {
                        TextButton(onClick = {
                            openMenuShow.value = false
                            showBookmark.value = true
                        }) {
                            // Tapping this action sets showBookmark, so the next composition of
                            // MainScreen shows the notification that MainServerCall stored in
                            // ThisApp.errorState.
                            Text(
                                text = data.visuals.actionLabel.toString(),
                                color = statusBarColor,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                ) {
                    Text(data.visuals.message)
                }
            }
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // SnackbarHostWithNav returns a composable that is invoked at once and laid out
                // right to left.
                SnackbarHostWithNav(navController)()
            }
        },
        containerColor = backgroundColor,
        content = {
            MainScreenContent(
                it,
                dialogState = isSubScreen,
                drawerState = showBottomBar,
                refreshState = showTopAppBar,
                navController = navController,
                mainActivity = mainActivity,
                usersViewModel = usersRubikaViewModel
            )
        },
    )
}

/**
 * Reading this before MainScreen has composed throws UninitializedPropertyAccessException.
 */
lateinit var notificationAddDownload: SnackbarHostState

/**
 * The same lateinit rule applies here, and coroutines launched in this scope are cancelled once
 * MainScreen leaves composition.
 */
lateinit var scope: CoroutineScope

/**
 * Its initial notification is null, so MainServerCall shows nothing until this value is replaced.
 */
var mainResponse = MainResponse(null, "", "", "", null, false)

@Composable
fun MainServerCall(
    mainApiViewModel: MainApiViewModel,
    mainActivity: MainActivity,
    snackbarHostState: SnackbarHostState,
    usersRubikaViewModel: UsersRubikaViewModel,
) {
    val openMenuServerShow = remember { mutableStateOf(false) }
    val openMenuShowRefresh = remember { mutableStateOf(false) }

    //show loading
    LoadingDialog(mainApiViewModel.loading)

    // The constant key runs the request once on entry, recompositions do not restart it, and
    // leaving composition cancels it; the request receives both flags that the dialogs below read.
    LaunchedEffect(false) {
        MainServerCallRequest(
            mainApiViewModel,
            mainActivity,
            usersRubikaViewModel,
            openMenuServerShow,
            openMenuShowRefresh
        )
    }

    if (openMenuShowRefresh.value) {
        IsNotConnectedServer(mainActivity)
    }

    // This local scope shadows the file-level scope and is the one passed to the snackbar
    // launcher.
    val scope = rememberCoroutineScope()

    if (openMenuServerShow.value && mainResponse.notification != null) {
        // A null type_show counts as direct and shows NotificationInApp inline; any other value is
        // stored in errorState and shown through a snackbar.
        if ((mainResponse.notification?.type_show ?: "direct") != "direct") {
            // Show SnakeBar, use it many place
            ThisApp.errorState.value = mainResponse.notification
            // The snackbar is launched once while this branch stays composed, not on each
            // recomposition.
            LaunchedEffect(false) { MainServerCallSnackbarLauncher(scope, snackbarHostState) }
        } else {
            NotificationInApp(mainResponse.notification!!)
        }
    }
}

// Global Function
fun assignFlagState(state: MutableState<Boolean>, flag: Boolean) {
    // Writing value schedules recomposition of each composable that read this state, and the two
    // helpers below do the same.
    state.value = flag
}
fun assignToggleState(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
fun assignBoolState(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}


// Convert an integer into sp, cancelling out the font scale
@Composable
fun intToSp(int: Int): TextUnit {
    val density = LocalDensity.current
    // Example: with fontScale 1.3, intToSp(13) gives 10.sp, which the font scale brings back to
    // the size 13.sp has at scale 1.
    val sp = (int / density.fontScale).sp
    return sp
}
