/*
 * Describes one story entry by its non-null id, username and profile strings.
 */
package bravibex.model.response.methods

data class Story(
    val id: String,
    val username: String,
    val profile: String
)
