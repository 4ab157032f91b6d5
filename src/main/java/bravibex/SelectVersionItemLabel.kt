/*
 * Draws the name of the storagePermissions entry at index as centred, full-width 13 sp text inside
 * a button row. Unselected entries use neutralSurface at half opacity, and the selected one uses
 * white at full opacity.
 */
package bravibex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.neutralSurface
import bravibex.ui.theme.white

class SelectVersionItemLabel(
    private val activity: RubikaFileManagerActivity,
    private val index: Int,
    private val selectedIndex: MutableIntState
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading selectedIndex.intValue below makes this label recompose whenever the selection
        // changes.
        val name = activity.storagePermissions.get(index).name
        Text(
            name,
            Modifier
                .fillMaxWidth()
                .alpha(if (selectedIndex.intValue != index) 0.5f else 1.0f),
            if (selectedIndex.intValue != index) neutralSurface else white,
            intToSp(13),
            textAlign = TextAlign.Companion.Center
        )
    }

}
