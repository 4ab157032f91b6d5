/*
 * Room row keeping a page's follower and following strings; base values are fixed, while current
 * values and refresh time can be reassigned.
 */
package bravibex.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PageRubika2Entity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val pageId: String,
    val followersBase: String,
    var followers: String,
    val followingsBase: String,
    var followings: String,
    var refreshTime: String,
)
