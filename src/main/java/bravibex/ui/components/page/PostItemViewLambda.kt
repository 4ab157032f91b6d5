package bravibex.ui.components.page

import androidx.compose.runtime.Composable
import bravibex.MainActivity
import bravibex.model.response.methods.MediaRubino

/**
 * Restart body for the post tile. It keeps the activity and the post so the tile can be composed
 * again by itself.
 */
internal class PostItemViewLambda(
    @JvmField val mainActivity: MainActivity,
    @JvmField val mediaRubino: MediaRubino
) {
    @Composable
    operator fun invoke() {
        PostItemView(
            mainActivity,
            mediaRubino
        )
    }
}
