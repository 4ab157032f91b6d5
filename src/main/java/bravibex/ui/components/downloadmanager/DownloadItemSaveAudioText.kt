package bravibex.ui.components.downloadmanager

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda : content3 */
internal val DownloadItemSaveAudioText: @Composable
() -> Unit = {
    Text(
        text = "ذخیره صدای محتوا",
    )
}
