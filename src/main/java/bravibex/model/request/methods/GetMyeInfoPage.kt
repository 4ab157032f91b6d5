/*
 * Wraps only account information, with generated equality, copy and component functions.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetMyeInfoPage(
    val accountInformation:AccountInformation
)
