/*
 * Holds just account information, so two instances are equal when their account information is
 * equal.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetAllPagesAccount(
    val accountInformation:AccountInformation
)
