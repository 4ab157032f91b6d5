package bravibex.model.response.methods

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each post starts selected; select is Compose state, so toggling it recomposes any UI reading it
 * without replacing the Post. It is no part of the JSON (Gson can't build a MutableState).
 */
data class Post(
    val post_url:String? = null,
    val post_mime:String? = null,
    var name:String? = null,
    @Transient var select: MutableState<Boolean> = mutableStateOf(true),
    val post_thumbnail_url_from_server: String? = null
)
