/*
 * Combines client details, an optional payload and a required method name.
 */
package bravibex.model.request

import bravibex.config.Config

/**
 * Default arguments are evaluated per call, so each construction without a client builds a new
 * Config and calls getClientRequest().
 */
data class ServerRequest(val client: ClientRequest = Config().getClientRequest(), val data: Any? = null, val method: String)
