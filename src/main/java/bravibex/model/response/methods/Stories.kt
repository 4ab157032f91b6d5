/*
 * Carries one optional MediaRubino value, which stays null when none is given.
 */
package bravibex.model.response.methods

data class Stories(
    val media: MediaRubino?
)
