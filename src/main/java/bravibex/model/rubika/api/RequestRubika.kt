/*
 * Request envelope with auth, data_enc and sign; api_version defaults to "6" unless given.
 */
package bravibex.model.rubika.api

data class RequestRubika(
    val auth: String,
    val api_version: String = "6",
    val data_enc: String,
    val sign: String
)
