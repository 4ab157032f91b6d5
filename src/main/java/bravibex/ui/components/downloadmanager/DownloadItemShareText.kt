package bravibex.ui.components.downloadmanager

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda : content5 */
internal val DownloadItemShareText: @Composable
() -> Unit = {
    Text(
        text =
            "اشتراک گذاری",
    )
}
