package bravibex

import androidx.media3.exoplayer.ExoPlayer

/**
 * Disposable effect that releases the shared ExoPlayer when it leaves the composition.
 */
class VideoPlayerEffect(
        private val player: ExoPlayer
) : (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {

        override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
            return object : androidx.compose.runtime.DisposableEffectResult {
                override fun dispose() {
                    // After release the player can't be reused, so a new one must be created on
                    // re-entry.
                    player.release()
                }
            }
        }
}
