package bravibex.ui.components.downloadmanager

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda : content7 */
internal val DownloadItemDeleteText: @Composable
() -> Unit = {
    Text(
        text = "حذف",
    )
}
