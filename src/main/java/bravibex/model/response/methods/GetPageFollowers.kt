/*
 * Lists PageRubika entries in a nullable list alongside a nullable ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetPageFollowers(
    val pages: List<PageRubika>?,
    val job: ServerJob?
)
