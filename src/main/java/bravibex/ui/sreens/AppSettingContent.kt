/*
 * Builds the settings destination. Each time invoke composes, it hands the three screen flags to
 * the shared state helpers. It then publishes a title, a back-arrow icon and an up-navigation
 * handler through ThisApp, and draws AppSettingScreen with the activity and view model held by the
 * class.
 */
package bravibex.ui.sreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel

class AppSettingContent(
    private val activity: MainActivity,
    private val viewModel: UsersRubikaViewModel,
    private val homeState: MutableState<Boolean>,
    private val noHomeState: MutableState<Boolean>,
    private val rubikaSearchTrendingState: MutableState<Boolean>,
    private val navController: NavHostController,

    ) {


    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        AnimatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {

        // Both homeState and noHomeState receive false, and rubikaSearchTrendingState receives
        // true. These calls run on every recomposition, not only on first entry.
        assignFlagState(homeState, false)
        assignToggleState(noHomeState, false)
        assignBoolState(rubikaSearchTrendingState, true)


        // Overwrites the title left by whichever destination was shown before; the value is the
        // Persian word for settings.
        ThisApp.selectedItem.value = "تنظیمات"
        // The back-arrow icon goes with the click handler on the next line, which navigates up.
        ThisApp.selectedPage.value = Icons.Outlined.ArrowBackIosNew
        ThisApp.onClickBarValue.value = { navController.navigateUp() }
        AppSettingScreen(mainActivity = activity, viewModelUser = viewModel)
    }
}
