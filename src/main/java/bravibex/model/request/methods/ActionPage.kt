/*
 * Immutable value pairing a page id and action string with account information.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class ActionPage(
    val pageId:String,
    val action:String,
    val accountInformation: AccountInformation
)
