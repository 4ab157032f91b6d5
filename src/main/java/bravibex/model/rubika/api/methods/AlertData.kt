package bravibex.model.rubika.api.methods

/**
 * The alert a sign-in server shows with a link of type "alert"; only its message is read.
 */
data class AlertData(val message: String?)
