/*
 * Immutable value wrapping only account information; data class equality compares that one field.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetAccountStories(
    val accountInformation: AccountInformation
)
