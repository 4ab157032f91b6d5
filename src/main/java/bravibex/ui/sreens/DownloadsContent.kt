/*
 * Builds the downloads destination: invoke hands the three screen flags to the state helpers, sets
 * the Persian downloads title and a delete-sweep icon in ThisApp, then draws DownloadsScreens with
 * the activity.
 */
package bravibex.ui.sreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import bravibex.MainActivity
import bravibex.app.ThisApp

class DownloadsContent(
    private val activity: MainActivity,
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
        // Here rubikaState gets false, while homeState and rubikaSearchTrendingState get true.
        assignFlagState(rubikaState, false)
        assignToggleState(homeState, true)
        assignBoolState(rubikaSearchTrendingState, true)



        ThisApp.selectedItem.value = "دانلود ها"
        // Unlike the settings and search destinations, this one assigns no onClickBarValue
        // handler.
        ThisApp.selectedPage.value = Icons.Outlined.DeleteSweep
        DownloadsScreens(mainActivity = activity)
    }
}
