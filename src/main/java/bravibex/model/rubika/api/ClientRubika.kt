/*
 * Every field is a nullable var, so each can be reassigned after construction.
 */
package bravibex.model.rubika.api

data class ClientRubika (
    var app_name: String?,
    var app_version: String?,
    var lang_code: String?,
    var `package`: String?,
    var platform: String?,
    var temp_code: String?
)
