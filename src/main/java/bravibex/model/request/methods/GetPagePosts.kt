/*
 * Holds a page id, an optional nextId that defaults to null, and account information.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetPagePosts(
    val pageId: String,
    val nextId: String? = null,
    val accountInformation: AccountInformation
)
