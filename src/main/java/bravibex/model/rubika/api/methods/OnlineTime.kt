package bravibex.model.rubika.api.methods

/**
 * Online status pairing a nullable exact_time Double with a nullable type.
 */
data class OnlineTime(val exact_time: Double?, val type: String?)
