/*
 * Holds a highlight's id, name and profile as three nullable strings.
 */
package bravibex.model.response.methods

data class Highlight(
    val id: String?,
    val name: String?,
    val profile: String?,
)
