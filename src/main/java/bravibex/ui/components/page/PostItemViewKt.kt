/*
 * Draws one post as a square tile whose image Glide loads, and opens a preview when the tile is
 * tapped. A remembered boolean state links the two: the click callback sets it to true, the next
 * composition then includes PreviewMediaRubino, and the preview receives that same state object.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import bravibex.MainActivity
import bravibex.model.response.methods.MediaRubino
import bravibex.ui.util.PreviewMediaRubino
import bravibex.util.ActivityUtil

@Composable
fun PostItemView(mainActivity: MainActivity, mediaRubino: MediaRubino) {
    // Each post tile takes a third of the screen width
    val itemSize = (ActivityUtil(mainActivity).getScreenWidthDp() / 3).toFloat()
    // The state is created only on the first composition; later passes reuse it, so the preview
    // flag survives recomposition.
    val showPreview = remember { mutableStateOf(false) }
    // The preview is composed alongside the tile, not in place of it, so the tile below stays in
    // the tree while the preview is open.
    if (showPreview.value) {
        PreviewMediaRubino(
            showPreview,
            mainActivity,
            mediaRubino
        )
    }
    // Integer division happens before the conversion to float, so fractions are dropped: a 411 dp
    // screen gives 137 dp, and so does a 412 dp screen.
    Column(modifier = Modifier.size(itemSize.dp)) {
        // Remembered so that every recomposition reuses one callback object bound to the same
        // preview state.
        val openPreview = remember { PostItemSetStateLambda(showPreview) }
        // The image model reads the cover lazily, and the loading and failure slots come from
        // shared composable singletons rather than new lambdas.
        GlideImage(
            imageModel = PostItemPostCoverLambda(mediaRubino),
            modifier = Modifier.fillMaxSize().clickable(role = Role.Button, onClick = openPreview),
            loading = ComposableSingletonsPostItemViewKt.loadingContent,
            failure = ComposableSingletonsPostItemViewKt.failureContent
        )
    }
}
