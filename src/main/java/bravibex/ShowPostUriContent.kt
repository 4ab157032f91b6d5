/*
 * Renders a media preview with a save button underneath it, inside the caller's column on a dark
 * red background. When fileName is "image", the source goes to Glide as a 200dp cropped, rounded
 * thumbnail, with a spinner while it loads and a warning icon if it fails. Otherwise the source is
 * turned into a Uri and handed to the activity's VideoPlayer. loadingState is owned by the caller
 * and only read here: while it is true, the button shrinks, is disabled and shows a white spinner
 * instead of its label.
 */
package bravibex

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import bravibex.ui.theme.darkRedBackground
import bravibex.ui.theme.primaryRed
import bravibex.ui.theme.white

/**
 * Preview of the media to save: an image is shown through Glide, anything else through the video
 * player, followed by a save button. The "image" name and the Uri/String test must match those in
 * ShowPostUriSaveCallback.
 */
@Composable
fun ColumnScope.ShowPostUriContent(
    fileName: String,
    source: Any,
    context: RubikaFileManagerActivity,
    loadingState: MutableState<Boolean>
) {
    // A nested column, so its dark red background and centring cover only the media, spacers and
    // button rather than the caller's whole scope.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(darkRedBackground)
    ) {
        // بخش عکس یا ویدیو
        if (fileName == "image") {
            Spacer(modifier = Modifier.height(20.dp))

            // The lambda hands Glide the source object as it is; for the "image" case the save
            // callback later casts this same object to Bitmap.
            GlideImage(
                imageModel = {
                    source
                },
                imageOptions = ImageOptions(
                    contentScale = ContentScale.Crop
                ),
                loading = {
                    CircularProgressIndicator()
                },
                failure = {
                    Icon(imageVector = Icons.Default.Warning, contentDescription = null)
                },
                modifier = Modifier
                    .size(200.dp)
                    .clip(RoundedCornerShape(20.dp))
            )
        } else {
            // A String source is a file path; encoding it whole escapes every slash, so it
            // parses as one opaque Uri rather than a path.
            val finalUri = if (source is String) {
                val filePath = Uri.encode(source.toString())
                val file = Uri.parse(filePath)
                file
            } else {
                // Any other source must already be a Uri; a value of another type throws
                // ClassCastException here, during composition.
                source as Uri
            }
            // Height is fixed at 250dp, so the column's size does not depend on the video.
            context.VideoPlayer(
                uri = finalUri,
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .height(250.dp)
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Reading the state here makes this composable recompose whenever the caller flips it.
        val isLoading = loadingState.value
        // Clicking saves nothing itself; it only sets hasPermission on the activity to true.
        Button(
            onClick = {
                context.hasPermission.value = true
                // هیچ گونه تغییر State برای Loading انجام نمی‌دهیم
            },
            modifier = if (isLoading) {
                // While loading, the button wraps the spinner; otherwise it spans the full width
                // less 35dp on each side.
                Modifier.wrapContentSize()
            } else {
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 35.dp)
            },
            // کلیک را در حالت لودینگ غیرفعال کن
            enabled = !isLoading,
            shape = RoundedCornerShape(90.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = primaryRed
            )
        ) {
            // Reads the state again instead of using isLoading; both are taken in the same
            // composition, so they agree.
            if (loadingState.value) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = white
                )
            } else {
                Text(
                    // متن اولیه
                    text = "ذخیره در گالری",
                    modifier = Modifier.padding(vertical = 15.dp),
                    color = darkRedBackground
                )
            }
        }
        Spacer(modifier = Modifier.height(25.dp))
    }
}
