/*
 * Pairs an auth value with a page id that defaults to empty.
 */
package bravibex.model.request

data class AccountInformation(
    val auth: String,
    val pageId: String = ""
)
