/*
 * Holds a send-code request in which send_type and phone_number are required and pass_key is
 * optional.
 */
package bravibex.model.rubika.api.methods

data class SendCode(
    val send_type: String,
    val phone_number: String,
    val pass_key: String? = null,
)
