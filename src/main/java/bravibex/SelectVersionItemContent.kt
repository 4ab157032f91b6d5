/*
 * Renders one selectable version entry as a full-width rounded button followed by 10 dp of space.
 * The border and fill depend on whether selectedIndex equals this entry's index. The label comes
 * from SelectVersionItemLabel, and a click goes to SelectVersionItemClick with the same shared
 * state. A successful click changes selectedIndex, so every entry that reads it restyles.
 */
package bravibex

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import bravibex.ui.theme.neutralLight
import bravibex.ui.theme.neutralSurface

class SelectVersionItemContent(
    private val context: Context,
    private val selectedIndex: MutableIntState,
    private val selectedItem: Ref.ObjectRef<Any?>,
    private val activity: RubikaFileManagerActivity
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // For example, with selectedIndex 2, entry 2 gets a neutralSurface border and fill, while
        // entry 0 gets a neutralLight border on a transparent background.
        Button(
            {
                // A new click handler is built on each tap, capturing this item's index.
                SelectVersionItemClick(context, activity, index, selectedItem, selectedIndex)
                    .invoke()
            },
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(
                1.dp,
                if (selectedIndex.intValue != index) neutralLight else neutralSurface
            ),
            colors = ButtonDefaults.buttonColors(if (selectedIndex.intValue != index) Color.Transparent else neutralSurface),
            content = { SelectVersionItemLabel(activity, index, selectedIndex).invoke(this) }
        )
        // The spacer follows every button, the last one included, so the list ends with a 10 dp
        // gap.
        Spacer(Modifier.size(10.dp))
    }
}
