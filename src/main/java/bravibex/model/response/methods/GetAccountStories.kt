/*
 * Pairs a nullable list of Story entries with a nullable ServerJob; neither field has a default.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetAccountStories(
    val stories: List<Story>?,
    val job: ServerJob?
)
