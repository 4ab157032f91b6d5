/*
 * Shows a story thumbnail as a tile sized from the screen width, and opens a full preview of it
 * when the tile is tapped. Tapping flips a remembered boolean. While that boolean is true,
 * PreviewMediaRubino is composed with a copy of the media whose post list holds only the given
 * post. The same state object is passed to the preview as showMedia.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import bravibex.MainActivity
import bravibex.model.response.methods.MediaRubino
import bravibex.model.response.methods.Post
import bravibex.ui.util.PreviewMediaRubino
import bravibex.util.ActivityUtil

@Composable
fun StoryPageItemView(post: Post?, mainActivity: MainActivity, media: MediaRubino) {

    // Five tiles span the screen width, so for example a 360dp wide screen gives 72dp.
    val sizeImage = ActivityUtil(mainActivity).getScreenWidthDp().toFloat() / 5

    // Survives recomposition but not removal of this item, so the preview closes if the tile
    // leaves composition.
    val isLoaded = remember {
        mutableStateOf(false)
    }

    // The copy keeps media's fields in the same order and replaces the post list with
    // listOfNotNull(post), which holds one element or none.
    if (isLoaded.value) {
        PreviewMediaRubino(
            showMedia = isLoaded, mainActivity, MediaRubino(
                media.post_content,
                media.post_cover,
                listOfNotNull(post),
                media.post_id,
                false,
                media.title,
                media.type,
                media.profile,
                media.username,
                media.caption,
                null,
                null
            )
        )
    }

    // Each tile is twice as tall as it is wide, so a 72dp tile is 144dp high.
    Column(
        modifier = Modifier.size(width = sizeImage.dp, height = (sizeImage * 2).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The image fills the tile and is the click target itself; loading shows a centred spinner
        // and failure shows a warning icon.
        GlideImage(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    role = Role.Button
                ) {
                    isLoaded.value = true
                },
            imageModel = {
                post!!.post_url
            },
            loading = {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            },
            failure = {
                Icon(
                    Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            })
    }
}
