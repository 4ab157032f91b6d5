package bravibex.model.request

import bravibex.config.Config

/**
 * Each default-argument call builds a new Config to read clientRequest. data may stay null.
 */
data class ServerRequest<T>(val client: ClientRequest = Config().clientRequest, val data: T? = null, val method: String)
