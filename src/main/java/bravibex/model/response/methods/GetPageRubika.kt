/*
 * Describes one page with mutable, non-null fields and no ServerJob; it is the element type of
 * GetAllPagesAccount.pages.
 */
package bravibex.model.response.methods

data class GetPageRubika(
    var id: String,
    var username: String,
    var is_default: Boolean,
    var profile: String
)
