/*
 * Gives Glide the history entry's profile value when invoked, returning it unchanged as the image
 * model.
 */
package bravibex.ui.components.page

import bravibex.db.model.SearchHistoryEntity

internal class SearchedHistoryProfileLambda(@JvmField val entity: SearchHistoryEntity): () -> Any? {
    public override fun invoke(): Any? {
        return this.entity.profile
    }
}
