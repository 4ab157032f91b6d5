package bravibex.config

import java.net.URI

/**
 * The one setting for the two server addresses written in the code (the app server's `main` and
 * the sign-in hosts): the system property `bravibex.server` (for example http://127.0.0.1:8080).
 * Unset, each URL is used as written; set, the URL's scheme and host are replaced by it, so a run
 * can point the app at a server on this machine. Later addresses come from the servers' answers.
 */
object ServerSetting {
    fun url(written: String): String {
        val server = System.getProperty("bravibex.server") ?: return written
        return server.trimEnd('/') + URI(written).rawPath
    }
}
