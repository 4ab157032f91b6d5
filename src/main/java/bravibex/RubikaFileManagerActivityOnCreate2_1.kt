package bravibex

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.ui.theme.surfaceColor

internal class RubikaFileManagerActivityOnCreate2_1(
    val activity: RubikaFileManagerActivity,
    val downloadsViewModel: OfflineDownloadsViewModel,
    val padding: Float,
    val cacheViewModel: CacheRubikaViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the changed bits report no change and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill = SizeKt.c
            Modifier.then(fill)
            // The surface fills the available space with the theme's surface colour and hosts the
            // scaffold content.
            SurfaceKt.a(
                fill,
                null,
                surfaceColor,
                0L,
                0.0F,
                0.0F,
                null,
                ComposableLambdaKt.c(
                    -575947937,
                    RubikaFileManagerActivityOnCreate2_1_1(activity, downloadsViewModel, padding, cacheViewModel),
                    composer
                ),
                composer,
                12583302,
                122
            )
        }
    }
}
