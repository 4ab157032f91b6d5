/*
 * Holds the nullable list of default API URL strings returned for an account.
 */
package bravibex.model.rubika.api

data class GetAccountUrlsResponse(
    val default_api_urls: ArrayList<String>?
)
