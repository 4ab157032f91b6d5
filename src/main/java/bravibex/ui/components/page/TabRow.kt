/*
 * Draws one material3 Tab per title and keeps the selection in a shared MutableIntState. A tab
 * counts as selected when its index equals the state, and clicking it writes its index there, so
 * every tab recomposes with the new selection. For example, with three titles, clicking the second
 * sets the state to 1.
 */
package bravibex.ui.components.page

import BraviBex.ir.R
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import bravibex.ui.theme.SelectedTabColor
import bravibex.ui.theme.UnselectedTabColor

class TabRow(private val titles: List<String>, private val tabState: MutableIntState)
{
    @Composable
    operator fun invoke() {
        // The label text is always given SelectedTabColor explicitly, so its colour does not
        // change with selection.
        titles.forEachIndexed { index, title ->
            Tab(
                selected = tabState.value == index,
                onClick = { tabState.value = index },
                selectedContentColor = SelectedTabColor,
                unselectedContentColor = UnselectedTabColor,
                text = {
                    Text(
                        title,
                        color = SelectedTabColor,
                        fontFamily = FontFamily(Font(R.font.avama, FontWeight.Normal))
                    )
                }
            )
        }
    }
}
