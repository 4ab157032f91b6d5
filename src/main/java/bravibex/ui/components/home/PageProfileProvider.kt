/*
 * Lazy image model: returns the profile of the page at index in whatever list pages holds when it
 * is called.
 */
package bravibex.ui.components.home

import androidx.compose.runtime.MutableState

import bravibex.model.response.methods.GetPageRubika

class PageProfileProvider(
    private val index: Int,
    private val pages: MutableState<List<GetPageRubika>>
) : () -> Any? {

    override fun invoke(): Any? {
        return pages.value[index].profile
    }

}
