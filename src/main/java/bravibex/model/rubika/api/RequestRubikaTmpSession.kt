/*
 * Request envelope without auth or sign; tmp_session defaults to RubikaHelper.getTmpSession(),
 * called per construction.
 */
package bravibex.model.rubika.api

import bravibex.util.rubika.RubikaHelper

data class RequestRubikaTmpSession(
    val tmp_session: String = RubikaHelper.getTmpSession(),
    val api_version: String = "6",
    val data_enc: String
)
