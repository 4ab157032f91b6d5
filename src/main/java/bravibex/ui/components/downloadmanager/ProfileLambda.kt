/*
 * Exposes a download entry's profile through a no-argument function returning Any?.
 */
package bravibex.ui.components.downloadmanager

import bravibex.db.model.DownloadingEntity

internal class ProfileLambda(private val downloadingEntity: DownloadingEntity) : () -> Any? {
    override fun invoke() =
        downloadingEntity.profile
}
