/*
 * Holds a type string, an optional nextId that defaults to null, and account information.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetPageFollowers(
    val type: String,
    val nextId: String? = null,
    val accountInformation: AccountInformation
)
