package bravibex.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row pairs a content URI with its MIME type; the id is assigned by Room on insert when left
 * at zero.
 */
@Entity
data class CacheRubikaEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val uri: String,
    val mime: String
)
