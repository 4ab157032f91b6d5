package bravibex.model.response

/**
 * Payload arrives only as data_enc, which may be null when absent.
 */
data class Response(
    val data_enc: String?
)
