/*
 * Wraps a search page so its profile can be read later through a no-argument function.
 */
package bravibex.ui.components.page

import bravibex.model.response.methods.SearchPage

class ProfileGetter(private val page: SearchPage) : () -> Any?
{
    override fun invoke(): Any? {
        return page.profile
    }
}
