/*
 * Room entity for a download row whose metadata is fixed once created.
 */
package bravibex.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only currentBytes, totalBytes and speed are var, so those three can change on the same row
 * before it is saved again.
 */
@Entity
data class DownloadingEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val downloadId: Int,
    val path: String,
    val thumbnail: String,
    val caption: String,
    val profile: String,
    val type: String,
    val title: String,
    val username: String,
    var currentBytes: Int,
    var totalBytes: Int,
    var speed: String
)
