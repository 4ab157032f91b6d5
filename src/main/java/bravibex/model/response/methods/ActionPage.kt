/*
 * Holds the response of a page action, which is only a nullable ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class ActionPage(
    val job: ServerJob?
)
