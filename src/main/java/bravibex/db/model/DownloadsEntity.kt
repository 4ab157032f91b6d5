/*
 * Room entity describing a downloaded item with its path, thumbnail, mime, caption, profile and
 * owner fields.
 */
package bravibex.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Content is the only nullable column, so every field other than id and content must be given on
 * insert.
 */
@Entity
data class DownloadsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val path: String,
    val thumbnail: String,
    val is_multi: Boolean,
    val downloadId: Int,
    val mime: String,
    val caption: String,
    val profile: String,
    val content: String?,
    val type: String,
    val title: String,
    val post_id: String,
    val username: String
)
