package bravibex

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Builds the PlayerView for an AndroidView. The view is always created with the stored context,
 * never the one passed in.
 */
class VideoPlayerFactory(
        private val context: android.content.Context,
        private val player: ExoPlayer
) : (android.content.Context) -> PlayerView {

        override fun invoke(it: android.content.Context): PlayerView {
            return PlayerView(context).apply {
                setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                useController = true
                // The qualified this picks the factory's ExoPlayer, not the view's own player
                // property.
                this.player = this@VideoPlayerFactory.player
            }
        }
}
