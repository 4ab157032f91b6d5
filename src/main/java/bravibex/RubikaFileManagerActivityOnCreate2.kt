package bravibex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import kotlin.jvm.internal.Lambda
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.ui.theme.MyApplicationTheme

internal class RubikaFileManagerActivityOnCreate2(
    val activity: RubikaFileManagerActivity,
    val downloadsViewModel: OfflineDownloadsViewModel,
    val padding: Float,
    val cacheViewModel: CacheRubikaViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // With no changed inputs and skipping allowed, the whole themed tree is left as it was.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The two false arguments are passed to the theme together with the content lambda
            // that builds the surface.
            MyApplicationTheme(
                false,
                false,
                ComposableLambdaKt.c(
                    762984922,
                    RubikaFileManagerActivityOnCreate2_1(activity, downloadsViewModel, padding, cacheViewModel),
                    composer
                ),
                composer,
                384,
                3
            )
        }
    }
}
