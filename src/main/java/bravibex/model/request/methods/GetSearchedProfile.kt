/*
 * Pairs a phrase string with account information in one immutable value.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetSearchedProfile(
    val phrase:String,
    val accountInformation:AccountInformation
)
