/*
 * Holds a send-code reply in which every field is nullable and defaults to null.
 */
package bravibex.model.rubika.api.methods

data class SendCodeResponse(
    val status: String? = null,
    val hint_pass_key: String? = null,
    val code_digits_count: Int? = null,
    val phone_code_hash: String? = null,
)
