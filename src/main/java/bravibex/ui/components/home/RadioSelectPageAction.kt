/*
 * Radio button click handler: reads the id of the page at index from the current list and passes
 * it to syncSelectedPage with the shared context and states.
 */
package bravibex.ui.components.home

import android.content.Context

import androidx.compose.runtime.MutableState

import bravibex.model.response.methods.GetPageRubika

class RadioSelectPageAction(
    private val context: Context,
    private val selectedPage:MutableState<GetPageRubika?>,
    private val pages: MutableState<List<GetPageRubika>>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        syncSelectedPage(context, selectedPage, pages, pages.value[index].id)
    }
}
