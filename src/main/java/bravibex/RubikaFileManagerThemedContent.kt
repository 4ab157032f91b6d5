/*
 * Wraps the file manager surface in the app theme and passes the activity, view models and padding
 * on unchanged. This is the outermost layer of the chain: theme, surface, screen, content.
 */
package bravibex

import androidx.compose.runtime.Composable
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.ui.theme.MyApplicationTheme

internal class RubikaFileManagerThemedContent(
    val activity: RubikaFileManagerActivity,
    val downloadsViewModel: OfflineDownloadsViewModel,
    val padding: Float,
    val cacheViewModel: CacheRubikaViewModel
) {

    @Composable
    operator fun invoke() {
            MyApplicationTheme(
                false,
                false,
                {
                    RubikaFileManagerSurface(activity, downloadsViewModel, padding, cacheViewModel)()
                }
            )
    }
}
