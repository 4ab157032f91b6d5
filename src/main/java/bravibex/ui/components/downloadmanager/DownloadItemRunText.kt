package bravibex.ui.components.downloadmanager

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda : content1 */
internal val DownloadItemRunText: @Composable
() -> Unit = {
    Text(
        text = "اجرا",
    )
}
