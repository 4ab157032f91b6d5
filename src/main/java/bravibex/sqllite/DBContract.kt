/*
 * Defines the SQLite table name and column names for per-page records keyed by page id, holding a
 * refreshed flag plus current and base follower and following values.
 */
package bravibex.sqllite

import android.provider.BaseColumns

object DBContract
{
    class PageUnfollowYabEntity: BaseColumns
    {
        companion object
        {
            const val TABLE_NAME = "pages_unfollowyab"

            const val COLUMN_PAGE_ID = "pageId"

            const val COLUMN_REFRESHED = "refreshed"
            const val COLUMN_FOLLOWERS = "followers"
            const val COLUMN_FOLLOWINGS = "followings"
            // The base columns keep a second follower and following set beside the current ones.
            const val COLUMN_FOLLOWERS_BASE = "followers_base"
            const val COLUMN_FOLLOWINGS_BASE = "followings_base"
        }
    }
}
