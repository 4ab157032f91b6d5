package bravibex

import androidx.compose.material.icons.outlined.ArrowBackIosNewKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotIntStateKt
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import kotlin.jvm.internal.Lambda
import bravibex.app.ThisApp
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel

internal class RubikaFileManagerActivityOnCreate2_1_1(
    val activity: RubikaFileManagerActivity,
    val downloadsViewModel: OfflineDownloadsViewModel,
    val padding: Float,
    val cacheViewModel: CacheRubikaViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    companion object {
        // Reads the current value of an int state
        @JvmStatic
        fun intValueOf(state: MutableIntState): Int {
            return (state as SnapshotMutableIntStateImpl).m()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the changed bits report no change and the composer
        // allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val impl = composer as ComposerImpl
            impl.a0(461439129)
            var menuState = impl.O()
            val empty = Composer.Empty
            // The menu flag is created once and remembered, so it keeps its value across
            // recompositions.
            if (menuState === empty) {
                menuState = SnapshotStateKt.g(false)
                impl.k0(menuState)
            }
            val expandedMenu = menuState as MutableState<Boolean>
            impl.r(false)
            // These shared bar values are reassigned on every recomposition, so this screen's
            // title, icon and back action win while it is shown.
            ThisApp.selectedItem.value = "دانلودر آفلاین"
            ThisApp.selectedPage.value = ArrowBackIosNewKt.a()
            ThisApp.onClickBarValue.value = RubikaFileManagerActivityOnCreate2_1_1_1(activity)
            impl.a0(461439416)
            var indexState = impl.O()
            // The selected index starts at 0 and is remembered across recompositions like the menu
            // flag.
            if (indexState === empty) {
                indexState = SnapshotIntStateKt.a(0)
                impl.k0(indexState)
            }
            val selectedIndex = indexState as MutableIntState
            impl.r(false)
            ScaffoldKt.a(
                null,
                ComposableSingletonsRubikaFileManagerActivityKt.scaffoldTopBar,
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambdaKt.c(
                    -90702610,
                    RubikaFileManagerActivityOnCreate2_1_1_2(activity, downloadsViewModel, expandedMenu, padding, selectedIndex, cacheViewModel),
                    impl
                ),
                impl,
                805306416,
                509
            )
        }
    }
}
