/*
 * Adds one grid item per story post of the loaded page and draws each with StoryPageItemView,
 * passing along the media object that holds the whole list.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import bravibex.MainActivity
import bravibex.model.response.methods.InformationPage

class StoryGrid(private val state: MutableState<InformationPage?>, private val activity: MainActivity) : (LazyGridScope) -> Unit
{
    override fun invoke(scope: LazyGridScope) {
        // Page, stories, media and post_list must all be non-null, or the assertions throw.
        scope.items(state.value!!.stories!!.media!!.post_list!!.size) { index ->
            val post = state.value!!.stories!!.media!!.post_list!![index]
            StoryPageItemView(post, activity, state.value!!.stories!!.media!!)
        }
    }
}
