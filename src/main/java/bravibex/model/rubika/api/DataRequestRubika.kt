/*
 * Generic request of typed input and method; client defaults to LoginRubikaActivity.clientRubika,
 * read when each instance is built.
 */
package bravibex.model.rubika.api

import bravibex.LoginRubikaActivity

data class DataRequestRubika<T>(
    val input: T,
    val client: ClientRubika = LoginRubikaActivity.clientRubika,
    val method: String,
)
