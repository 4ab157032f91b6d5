package bravibex

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.glide.GlideImage
import kotlin.jvm.internal.Lambda

internal class RubikaFileManagerActivityOnCreate2_1_1_2_3_9_1(
    val gridItemSize: Float,
    val context: Context,
    val fileList: MutableState<List<Uri>>,
    val loaded: MutableState<Boolean>,
    val activity: RubikaFileManagerActivity
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0x70 carry the index's change state; when the caller left them unset, the composer
        // is asked, giving 32 for changed and 16 for unchanged.
        if ((dirty and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs the index reported as unchanged and the composer in skipping mode;
        // otherwise the item recomposes.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val impl = composer as ComposerImpl
            impl.a0(1313517381)
            // The remembered image model is rebuilt when the item index changed
            val indexChanged = (dirty and 0x70) == 32
            var cached = impl.O()
            // The cached model is also created on first composition, when nothing is stored yet.
            if (indexChanged || cached === Composer.Empty) {
                cached = RubikaFileManagerActivityOnCreate2_1_1_2_3_9_1_1_1(index, fileList)
                impl.k0(cached)
            }
            val onItemClick = cached as Function0<*>
            impl.r(false)
            val fill = SizeKt.a
            Modifier.then(fill)
            // Each cell's size is a third of gridItemSize, e.g. 360 gives 120 per cell.
            val sized = SizeKt.e(fill, gridItemSize / 3)
            val clickable = ClickableKt.c(
                sized, false, null, null,
                RubikaFileManagerActivityOnCreate2_1_1_2_3_9_1_2(context, index, activity, loaded, fileList), 7
            )
            GlideImage.a(
                onItemClick, clickable, null, null, null, null, null, null, false, null, 0,
                ComposableSingletonsRubikaFileManagerActivityKt.gridImageLoading, null,
                ComposableSingletonsRubikaFileManagerActivityKt.gridImageFailure, impl, 0, 3120, 6140
            )
        }
    }
}
