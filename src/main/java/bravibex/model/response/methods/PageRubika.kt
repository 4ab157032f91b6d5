/*
 * Holds a page's id, username, name, profile and is_default flag, all non-null and reassignable.
 */
package bravibex.model.response.methods

data class PageRubika(
    var id:String,
    var username:String,
    var name:String,
    var is_default:Boolean,
    var profile:String
)
