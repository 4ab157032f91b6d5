/*
 * Fills the available space with a surface in the theme's surface colour and composes the file
 * manager screen inside it. The activity, both view models and the padding are passed straight
 * through.
 */
package bravibex

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.ui.theme.surfaceColor

internal class RubikaFileManagerSurface(
    val activity: RubikaFileManagerActivity,
    val downloadsViewModel: OfflineDownloadsViewModel,
    val padding: Float,
    val cacheViewModel: CacheRubikaViewModel
) {

    @Composable
    operator fun invoke() {
            // The surface takes all the space its parent allows.
            val fill = Modifier.fillMaxSize()
            Surface(
                fill,
                color = surfaceColor,
                content = {
                    RubikaFileManagerScreen(activity, downloadsViewModel, padding, cacheViewModel)()
                }
            )
    }
}
