/*
 * Generic response envelope whose fields all default to null, so any missing status, data or
 * message stays null.
 */
package bravibex.model.rubika.api

import bravibex.model.rubika.api.methods.AlertRubika

class DataResponseRubika<T>(
    val status:String? = null,
    val status_det:String? = null,
    val data: T? = null,
    val client_show_message: AlertRubika? = null
)
