/*
 * Room entity holding, for one idPage, two vico FloatEntry series: followers and followings.
 */
package bravibex.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.patrykandpatrick.vico.core.entry.FloatEntry

/**
 * Room cannot store List<FloatEntry> directly, so saving these BLOB columns depends on a
 * registered type converter.
 */
@Entity
data class ChartUnfollowYabEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo("idPage")
    var idPage: String,

    @ColumnInfo("followers", typeAffinity = ColumnInfo.BLOB)
    var followers: List<FloatEntry>,

    @ColumnInfo("followings", typeAffinity = ColumnInfo.BLOB)
    var followings: List<FloatEntry>
)
