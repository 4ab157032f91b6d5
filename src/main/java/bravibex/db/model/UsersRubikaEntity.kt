/*
 * Room row pairing an auth string with a user id; Room generates the key when id is left at 0.
 */
package bravibex.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UsersRubikaEntity(
    @PrimaryKey(autoGenerate = true) val id:Int=0,
    val auth:String,
    val userId:String
)
