package bravibex.ui.components.downloadmanager

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda : content4 */
internal val DownloadItemCopyLinkText: @Composable
() -> Unit = {
    Text(
        text = "کپی لینک محتوا",
    )
}
