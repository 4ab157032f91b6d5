/*
 * Holds request header values, with defaults for all but the host.
 */
package bravibex.model.rubika.headers

data class HeaderRubika(
    val Host: String,
    val `content-type`: String = "application/json; charset=utf-8",
    val `accept-encoding`: String = "gzip",
    val `user-agent`: String = "okhttp/3.12.1"
)
