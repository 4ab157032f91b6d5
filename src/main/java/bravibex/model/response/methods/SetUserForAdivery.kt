/*
 * Wraps a single non-null url string, the only field this type carries.
 */
package bravibex.model.response.methods

data class SetUserForAdivery(
    val url:String
)
