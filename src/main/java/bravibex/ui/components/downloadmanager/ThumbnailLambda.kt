/*
 * Exposes a download entry's thumbnail through a no-argument function, returned as Any? on each
 * call.
 */
package bravibex.ui.components.downloadmanager

import bravibex.db.model.DownloadingEntity

internal class ThumbnailLambda(
    private val downloadingEntity: DownloadingEntity
) : () -> Any? {
    override fun invoke(): Any? =
        downloadingEntity.thumbnail
}
