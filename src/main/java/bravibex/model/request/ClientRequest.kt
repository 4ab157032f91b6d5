/*
 * Bundles app identity, device, language, store, token and screen details into one immutable
 * value.
 */
package bravibex.model.request

/**
 * Every field except user_token_server has no default, so callers must supply all of them; that
 * one defaults to null.
 */
data class ClientRequest(
    val api_version: Int,
    val app_name: String,
    val app_package_name: String,
    val app_version_code: Int,
    val app_version_name: String,
    val user_token: String,
    val user_token_server: String? = null,
    val user_mobile_name: String,
    val user_sdk_version: Int,
    val user_language_code: String,
    val user_app_store: String,
    val user_firebase_token: String,
    val screen_dpi: Int,
    val screen_width: Int,
    val screen_height: Int
)
