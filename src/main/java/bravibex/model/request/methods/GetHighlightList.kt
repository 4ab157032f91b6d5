/*
 * Groups a page id, a highlight id and account information into one immutable value.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetHighlightList(
    val pageId: String,
    val highlightId: String,
    val accountInformation:AccountInformation
)
