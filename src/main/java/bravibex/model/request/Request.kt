/*
 * Wraps a data_enc string together with a version string defaulting to "5".
 */
package bravibex.model.request

data class Request(val version: String = "5", val data_enc: String)
