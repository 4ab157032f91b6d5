package bravibex.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Minimal record of a saved file: path plus MIME type, id generated automatically.
 */
@Entity
data class OfflineDownloadsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val path: String,
    val mime: String
)
