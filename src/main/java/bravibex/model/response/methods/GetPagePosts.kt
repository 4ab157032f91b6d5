/*
 * Holds a nullable list of MediaRubino posts and a nullable ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetPagePosts(
    val posts: List<MediaRubino>?,
    val job: ServerJob?
)
