package bravibex.ui.components.downloadmanager

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda : content2 */
internal val DownloadItemCopyCaptionText: @Composable
() -> Unit = {
    Text(
        text = "کپی کامل کپشن",
    )
}
