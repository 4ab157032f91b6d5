package bravibex.model.response

/**
 * All fields default to null, so status, data, message and exception may each be absent.
 */
data class ServerResponse<T>(val status:String? = null,
                              val data:T? = null,
                              val message:String? = null,
                              val exception:String? = null)
