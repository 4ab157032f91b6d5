/*
 * Fills a lazy list with one PageItemContent row per page, with one content instance shared by all
 * items.
 */
package bravibex.ui.components.home

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import bravibex.model.response.methods.GetPageRubika

class PagesListContent(
        private val context: Context,
        private val pages: MutableState<List<GetPageRubika>>,
        private val selectedPage: MutableState<GetPageRubika?>,

) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyListScope: LazyListScope) {
        val itemContent = PageItemContent(
            context = context,
            selectedPage = selectedPage,
            pages = pages,
        )
        // count is read once here from pages.value.size; rows index into that list, so the count
        // and the list must agree.
        LazyListScope.items(
            count = pages.value.size
        ) { index ->
            itemContent(this, index)
        }
    }
}
