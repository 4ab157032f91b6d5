package bravibex.model.rubika.headers

object HeaderUtil {
    fun getHeaderRubika(host: String) = mapOf(
        "Host" to host.replace("https://","").replace("/",""),
        "content-type" to "application/json; charset=utf-8",
        "accept-encoding" to "gzip",
        "user-agent" to "okHttp3",
    )
}
