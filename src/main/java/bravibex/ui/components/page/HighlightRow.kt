/*
 * Adds one lazy-list item per highlight of the loaded page, drawing each with HighlightItemView
 * followed by a 7 dp spacer; the class can be passed wherever a LazyListScope builder is expected.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.methods.InformationPage

class HighlightRow(private val state: MutableState<InformationPage?>, private val activity: MainActivity, private val model: UsersRubikaViewModel) : (LazyListScope) -> Unit
{
    override fun invoke(scope: LazyListScope) {
        // Requires a loaded page with a non-null highlights list, otherwise the non-null
        // assertions throw; the same assertions run again inside each item.
        scope.items(state.value!!.highlights!!.size) { index ->
            val highlight = state.value!!.highlights!![index]
            HighlightItemView(highlight, activity, state.value!!, model)
            Spacer(modifier = Modifier.size(7.dp))
        }
    }
}
