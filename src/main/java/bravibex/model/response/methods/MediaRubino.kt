/*
 * Describes one post with nullable fields, including a nested Post list and like and view counts
 * stored as strings.
 */
package bravibex.model.response.methods

/**
 * post_content, post_list, profile, username and caption are var, so they can be reassigned after
 * construction; only the last three fields have defaults.
 */
data class MediaRubino(
    var post_content: String?,
    val post_cover: String?,
    var post_list: List<Post>?,
    val post_id: String?,
    val multi: Boolean?,
    val title: String?,
    val type: String?,
    var profile: String?,
    var username: String?,
    var caption: String?,
    val likes: String?,
    val views: String?,
    val pin: Boolean? = null,
    val tag_name: String? = null,
    val like_status: String? = null
)
