/*
 * Fills a lazy grid with one item per URI in the file list, taking the count from the list when
 * the grid content is built.
 */
package bravibex

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ImageGridItems(
    val gridItemSize: Float,
    val context: Context,
    val fileList: MutableState<List<Uri>>,
    val loaded: MutableState<Boolean>,
    val activity: RubikaFileManagerActivity
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {

    override fun invoke(scope: LazyGridScope) {
        val count = fileList.value.size
        // One cell renderer serves every item; only the index differs.
        val itemContent = ImageGridCell(gridItemSize, context, fileList, loaded, activity)
        scope.items(count) { index -> itemContent(this, index) }
    }
}
