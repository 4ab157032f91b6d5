/*
 * Pairs account information with an optional nextId, which defaults to null when omitted.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetBookmarkedPosts(
    val nextId: String? = null,
    val accountInformation:AccountInformation
)
