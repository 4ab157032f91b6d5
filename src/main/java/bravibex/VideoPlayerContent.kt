package bravibex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable wrapper that calls the activity's VideoPlayer with the stored uri and modifier.
 */
class VideoPlayerContent(
        private val activity: RubikaFileManagerActivity,
        private val uri: android.net.Uri,
        private val modifier: Modifier
) : @Composable () -> Unit {

        @Composable
        override fun invoke() {
            activity.VideoPlayer(uri, modifier)
        }
}
