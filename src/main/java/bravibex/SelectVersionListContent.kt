/*
 * Adds one lazy-list item for each entry of activity.storagePermissions. Each item is rendered by
 * SelectVersionItemContent with the shared selection state and its own position.
 */
package bravibex

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref

class SelectVersionListContent(
    private val context: Context,
    private val selectedIndex: MutableIntState,
    private val selectedItem: Ref.ObjectRef<Any?>,
    private val activity: RubikaFileManagerActivity
) {

    operator fun invoke(scope: LazyListScope) {
        // No key is given, so items are identified by position, and index doubles as the lookup
        // into storagePermissions in the click and label classes.
        scope.items(activity.storagePermissions.size) { index ->
            SelectVersionItemContent(context, selectedIndex, selectedItem, activity).invoke(
                this,
                index
            )
        }
    }
}
