package bravibex.model.response.methods

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each post starts selected; select is Compose state, so toggling it recomposes any UI reading it
 * without replacing the Post.
 */
data class Post(
    val post_url:String?,
    val post_mime:String?,
    var name:String? = null,
    @Transient var select: MutableState<Boolean> = mutableStateOf(true),
    val post_thumbnail_url_from_server: String? = null
)
