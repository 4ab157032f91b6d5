/*
 * Wraps a list of GetPageRubika entries that defaults to null when omitted, plus a nullable
 * ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetAllPagesAccount(
    val pages: List<bravibex.model.response.methods.GetPageRubika>? = null,
    val job: ServerJob?
)
