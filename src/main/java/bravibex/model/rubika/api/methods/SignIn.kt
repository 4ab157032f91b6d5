/*
 * Holds a sign-in request whose four string fields are all required and non-null.
 */
package bravibex.model.rubika.api.methods

data class SignIn(
    val phone_code: String,
    val phone_number: String,
    val phone_code_hash: String,
    val public_key: String,
)
