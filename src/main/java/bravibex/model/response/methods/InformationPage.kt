/*
 * Holds one profile's details, including follower, following and post counts kept as strings,
 * highlights, stories and status flags, with every field nullable and defaulting to null.
 */
package bravibex.model.response.methods

/**
 * Because all fourteen parameters default to null, InformationPage() with no arguments is a valid,
 * fully empty instance.
 */
data class InformationPage(
    val bio: String? = null,
    val follower: String? = null,
    val following: String? = null,
    val post: String? = null,
    val highlight_status: Boolean? = null,
    val highlights: List<Highlight>? = null,
    val id: String? = null,
    val name: String? = null,
    val profile: String? = null,
    val stories: Stories? = null,
    val story_status: Boolean? = null,
    val profile_status: Boolean? = null,
    val username: String? = null,
    val refreshed: String? = null
)
