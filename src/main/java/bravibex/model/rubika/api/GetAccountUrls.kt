/*
 * Request defaulting to method "getDCs", api_version 4 and the shared
 * LoginRubikaActivity.clientRubika client.
 */
package bravibex.model.rubika.api

import bravibex.LoginRubikaActivity

data class GetAccountUrls (
    val auth: String,
    val api_version: Int = 4,
    val client: ClientRubika = LoginRubikaActivity.clientRubika,
    val method: String = "getDCs"
)
