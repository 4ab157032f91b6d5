/*
 * Immutable value pairing a page id string with account information.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetPageInfo(
    val pageId:String,
    val accountInformation:AccountInformation
)
