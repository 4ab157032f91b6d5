/*
 * Carries a login flag and a download type string as one value.
 */
package bravibex.model.request.methods

data class MainRequest(
    val login: Boolean,
    val typeDownload: String
)
