/*
 * Carries a nullable list of MediaRubino items as bookmarked posts, plus a nullable ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetBookmarkedPosts(
    val bookmarkedPosts: List<MediaRubino>?,
    val job: ServerJob?
)
