/*
 * Holds one search result as non-null id, username, profile and name strings.
 */
package bravibex.model.response.methods

data class SearchPage(
    val id:String,
    val username:String,
    val profile:String,
    val name:String)
