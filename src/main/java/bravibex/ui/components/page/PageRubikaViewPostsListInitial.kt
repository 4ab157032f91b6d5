/*
 * Factory for an empty snapshot-backed list of posts; each call returns a new list, and Compose
 * observes items added to it later.
 */
package bravibex.ui.components.page

import androidx.compose.runtime.snapshots.SnapshotStateList
import bravibex.model.response.methods.MediaRubino

internal class PageRubikaViewPostsListInitial : () -> SnapshotStateList<MediaRubino> {
    public override fun invoke(): SnapshotStateList<MediaRubino> {
        return SnapshotStateList()
    }

    companion object {
        @JvmField
        val instance: PageRubikaViewPostsListInitial = PageRubikaViewPostsListInitial()
    }
}
