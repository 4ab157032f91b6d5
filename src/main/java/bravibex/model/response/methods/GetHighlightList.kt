/*
 * Holds a Stories value that defaults to null when omitted, plus a nullable ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetHighlightList(
    val stories: Stories? = null,
    val job: ServerJob?
)
