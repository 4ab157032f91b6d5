/*
 * Row click handler making the same call as the radio handler: it looks up the id at index in the
 * current list and passes it to syncSelectedPage.
 */
package bravibex.ui.components.home

import android.content.Context

import androidx.compose.runtime.MutableState

import bravibex.model.response.methods.GetPageRubika

class SelectPageAction(
    private val context: Context,
    private val selectedPage: MutableState<GetPageRubika?>,
    private val pages: MutableState<List<GetPageRubika>>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        syncSelectedPage(context, selectedPage, pages, pages.value[index].id)
    }
}
