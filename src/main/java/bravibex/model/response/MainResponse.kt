package bravibex.model.response

import bravibex.model.NotificationInApp

/**
 * Only server_token has a default, so default_api_url, default_channel_url, toast, notification
 * and exit must always be supplied.
 */
data class MainResponse(
    val server_token: String? = null,
    val default_api_url: String,
    val default_channel_url: String,
    val toast: String?,
    val notification: NotificationInApp?,
    val exit: Boolean
)
