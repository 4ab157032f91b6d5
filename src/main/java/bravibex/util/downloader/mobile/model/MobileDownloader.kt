/*
 * Declares a suspending contract for fetching a URL into a named file, returning a Long.
 */
package bravibex.util.downloader.mobile.model

interface MobileDownloader {
    suspend fun downloadFile(url: String, fileName: String): Long
}
