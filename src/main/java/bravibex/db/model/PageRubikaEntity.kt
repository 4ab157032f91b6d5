/*
 * Room row keeping a page's follower and following lists of PageRubika; base lists are fixed,
 * while current lists and refresh time can be reassigned.
 */
package bravibex.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import bravibex.model.response.methods.PageRubika

/**
 * Room cannot store List fields directly, so this entity needs a registered type converter.
 */
@Entity
data class PageRubikaEntity(
    @PrimaryKey(autoGenerate = true)val id:Int=0,
    val pageId: String,
    val followersBase:List<PageRubika>,
    var followers:List<PageRubika>,
    val followingsBase:List<PageRubika>,
    var followings:List<PageRubika>,
    var refreshTime:String,
)
