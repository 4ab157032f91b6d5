package bravibex.ui.components.downloadmanager

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Compose lambda : content6 */
internal val DownloadItemOpenWithRubikaText: @Composable
() -> Unit = {
    Text(
        text = "باز کردن با روبیکا",
    )
}
