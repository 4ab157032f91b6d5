package bravibex.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the key. No unique index, so repeated searches add duplicate
 * rows.
 */
@Entity
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val idPage:String,
    val username:String,
    val profile:String,
    val name:String
)
