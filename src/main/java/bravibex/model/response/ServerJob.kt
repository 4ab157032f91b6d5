package bravibex.model.response

import bravibex.model.NotificationInApp

/**
 * Every field defaults to null, so a job may set any subset; url pairs with goUrl, loginDialog
 * texts with loginDialog.
 */
data class ServerJob(
    val toast: String? = null,
    val notification: NotificationInApp? = null,
    val exit: Boolean? = null,
    val goUrl: Boolean? = null,
    val url: String? = null,
    val accountExit: Boolean? = null,
    val loginDialog: Boolean? = null,
    val loginDialogTitle: String? = null,
    val loginDialogCaption: String? = null,
    val loginDialogButton: String? = null
)
