/*
 * Fills a lazy grid with the posts from getPostsList and triggers paging. When the last item is
 * composed, no load is running and fewer posts are held than the page's post count, it stores that
 * post's id in currentPageId and sets the shared postsLoadingState flag.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import bravibex.MainActivity
import bravibex.model.response.methods.InformationPage

class PostGrid(private val state: MutableState<InformationPage?>, private val activity: MainActivity) : (LazyGridScope) -> Unit
{
    override fun invoke(scope: LazyGridScope) {
        scope.items(getPostsList().size) { index ->
            val rubino = getPostsList()[index]
            PostItemView(activity, rubino)
            // For example, with 12 posts listed and a post count of 30, composing index 11 starts
            // a load; the flag blocks repeat triggers until it is cleared.
            if(getPostsList().lastIndex == index && !postsLoadingState.value && getPostsList().size < state.value!!.post!!.toInt())
            {
                currentPageId = getPostsList()[index].post_id.toString()
                postsLoadingState.value = true
            }
        }
    }
}
