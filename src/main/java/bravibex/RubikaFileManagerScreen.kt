/*
 * Builds the file manager screen. It points the app-wide top bar state at this page's title, icon
 * and back action, then lays out a scaffold whose body gets the remembered menu and selection
 * state, the activity and both view models.
 */
package bravibex

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import bravibex.app.ThisApp
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel

internal class RubikaFileManagerScreen(
    val activity: RubikaFileManagerActivity,
    val downloadsViewModel: OfflineDownloadsViewModel,
    val padding: Float,
    val cacheViewModel: CacheRubikaViewModel
) {

    companion object {
        // Reads the current value of an int state
        @JvmStatic
        fun intValueOf(state: MutableIntState): Int {
            return state.intValue
        }
    }

    @Composable
    operator fun invoke() {
            // Remembered state survives recomposition. The menu starts closed and the selected
            // index starts at 0.
            val expandedMenu: MutableState<Boolean> = remember { mutableStateOf(false) }
            // These global values are written again on every composition of this screen.
            ThisApp.selectedItem.value = "دانلودر آفلاین"
            ThisApp.selectedPage.value = Icons.Outlined.ArrowBackIosNew
            ThisApp.onClickBarValue.value = FinishActivityAction(activity)
            val selectedIndex: MutableIntState = remember { mutableIntStateOf(0) }
            Scaffold(
                topBar = ComposableSingletonsRubikaFileManagerActivityKt.topAppBarLambda,
                content = {
                    RubikaFileManagerContent(activity, downloadsViewModel, expandedMenu, padding, selectedIndex, cacheViewModel)(it)
                }
            )
    }
}
