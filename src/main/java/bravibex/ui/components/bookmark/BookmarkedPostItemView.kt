/*
 * Draws one bookmarked post as a clickable thumbnail. The post's cover is loaded with Glide inside
 * a black rounded box framed by a pink diagonal gradient border. Tapping the thumbnail sets a
 * remembered flag. While the flag is true, the composable also emits PreviewMediaRubino and passes
 * it that same state holder.
 */
package bravibex.ui.components.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

import bravibex.MainActivity
import bravibex.model.response.methods.MediaRubino
import bravibex.ui.components.page.diagonalGradientBorder
import bravibex.ui.util.PreviewMediaRubino
import bravibex.util.ActivityUtil

@Composable
fun BookmarkedPostsItemView(mainActivity: MainActivity, mediaRubino: MediaRubino) {
    // Survives recomposition of this item but not configuration changes. It starts false, so no
    // preview shows on first draw.
    val showViewPost = remember { mutableStateOf(false) }

    if (showViewPost.value) {
        PreviewMediaRubino(showViewPost, mainActivity, mediaRubino)
    }

    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer box carries the clip, the border and the click, so the whole framed area is
        // the tap target.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .diagonalGradientBorder(
                    listOf(Color(0xFFF22476), Color(0xFFF54288), Color(0xFFF992B8)), RoundedCornerShape(
                        10.dp
                    )
                )
                .clickable(
                    role = Role.Button,
                    onClick = {
                        showViewPost.value = true
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The requested width is a quarter of the screen width in dp, so a 400 dp screen gives
            // 100. The padding comes before the background, so the black fill sits inside the 5 dp
            // inset.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(15.dp))
                    .width(
                        (ActivityUtil(mainActivity).getScreenWidthDp() / 4).dp
                    )
                    .padding(5.dp)
                    .background(Color.Black, RoundedCornerShape(15.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The cover is cropped to fill its box with 7 dp corners. The loading and failure
                // slots are empty, so the black background shows while the image loads or after it
                // fails.
                GlideImage(
                    imageModel = { mediaRubino.post_cover },
                    modifier = Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .fillMaxSize(),
                    imageOptions = ImageOptions(
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    ),
                    loading = {

                    },
                    failure = {

                    }
                )
            }
        }
    }
}
