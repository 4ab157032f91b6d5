/*
 * Renders one media post as a stack of rounded cards inside a lazy list item: an author header, a
 * pager over the post's entries (video or image), a collapsible caption, and one or two download
 * buttons. Every piece of state it changes (visibility, page index, thumbnail scroll, caption
 * expansion, both download flags) comes in through the constructor, so the caller owns it and
 * reacts to it, and this code only reads and flips it. Clicks go to the private top-level helpers
 * at the bottom, each of which does one state write or one platform call. A video page gets a
 * remembered player that a keyed effect reloads whenever the current entry's URL changes.
 */
package bravibex.ui.util

import BraviBex.ir.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.ArrowDropUp
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import bravibex.model.response.methods.MediaRubino
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.borderColor
import bravibex.ui.theme.cardBackground
import bravibex.ui.theme.contentColor
import bravibex.ui.theme.downloadColor
import bravibex.util.ActivityUtil

/**
 * Holds the post to show plus caller-owned state objects; pageIndex must stay within 0 until
 * post_list.size, because every read of the current entry indexes the list directly. visibleState
 * is only ever set to false here. listState keeps the thumbnail row's scroll position outside this
 * item, so it survives recomposition.
 */
class PreviewMediaRubinoItem(
    val rubino: MediaRubino,
    val context: Context,
    val visibleState: MutableState<Boolean>,
    val pageIndex: MutableIntState,
    val listState: LazyListState,
    val captionExpanded: MutableState<Boolean>,
    val downloadState: MutableState<Boolean>,
    val downloadAllState: MutableState<Boolean>
) {

    /**
     * Declared as an operator extension on LazyItemScope, so it can only be called inside a lazy
     * list item block, written as a call on the instance itself, e.g. preview() inside item { }.
     * Each recomposition rereads the caller's state, so flipping pageIndex or captionExpanded
     * elsewhere redraws the matching card.
     */
    @Composable
    operator fun LazyItemScope.invoke() {

        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header card: avatar, username and close button share one row; the username's
            // weight(1f) takes whatever width the 63dp avatar, the 15dp spacer and the 30dp close
            // icon leave.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(25.dp))
                    .background(cardBackground)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The model lambda reads rubino.profile when the load starts; while loading, a
                // spinner fills the 63dp square, and on failure the error drawable fills it
                // instead.
                GlideImage(
                    imageModel = {rubino.profile},
                    modifier = Modifier
                        .size(63.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .border(3.dp, borderColor, RoundedCornerShape(25.dp)),
                    imageOptions = ImageOptions(
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.Center
                    ),
                    loading = {
                        CircularProgressIndicator(modifier = Modifier.fillMaxSize(), color = Color.Black)
                    },
                    failure = {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = Color.Transparent
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.baseline_error_24),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                )
                Spacer(Modifier.width(15.dp))
                // A long username scrolls as a marquee rather than wrapping; tapping it hands the
                // username to openMediaRubino. A null username is drawn as the text null because
                // of toString().
                Text(
                    text = rubino.username.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .basicMarquee()
                        .clickable { openMediaRubino(context, rubino) },
                    color = borderColor,
                    fontSize = intToSp(16),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.avama)),
                    textAlign = TextAlign.Right
                )
                // The only path to closeMedia, which hides this item by setting the shared
                // visibility flag to false.
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(30.dp)
                        .clip(RoundedCornerShape(50.dp))
                        .clickable(role = Role.Button, onClick = { closeMedia(visibleState) }),
                    tint = borderColor
                )
            }
            Spacer(Modifier.height(15.dp))
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Pager card: an optional left arrow, the media box, and an optional right arrow.
                // When an arrow is hidden, the weighted media box widens to take its space.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(25.dp))
                        .background(cardBackground)
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The left arrow exists only from index 1 upward, so decrementPage can never
                    // push the index below 0. Example: with three entries, index 0 shows only the
                    // right arrow and index 2 only the left.
                    if (pageIndex.intValue-1>=0){
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                            contentDescription = "",
                            modifier = Modifier
                                .size(30.dp)
                                .clip(RoundedCornerShape(50.dp))
                                .clickable(role = Role.Button, onClick = { decrementPage(pageIndex) }),
                            tint = borderColor
                        )
                    }
                    // A Box stacks its children, so the thumbnail row below is drawn over the
                    // top-start corner of the 200dp media rather than beneath it.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // Requires post_list, the entry at pageIndex and that entry's post_mime to
                        // be non-null, and pageIndex to be in range; otherwise composition throws.
                        // Only the exact mime string video takes the player branch, and every
                        // other value is shown as an image.
                        if (rubino.post_list!![pageIndex.intValue]!!.post_mime!! == "video"){
                            // remember is called inside the video branch, so the player lives only
                            // while the current page is a video. Moving to an image page drops it
                            // from composition, and coming back to a video builds a new player.
                            val player = remember {
                                ExoPlayer.Builder(context).build().apply {
                                    prepare()
                                }
                            }
                            // Keyed on the current entry's URL, so paging from one video to
                            // another with a different URL restarts the effect and loads the new
                            // item. Two consecutive entries with the same URL reuse what is
                            // already loaded.
                            LaunchedEffect(rubino.post_list!![pageIndex.intValue]!!.post_url!!) {
                                playerEffect(player, rubino, pageIndex)
                            }
                            // Gets the remembered player; the clip, 200dp height and black
                            // background frame the video area while it buffers.
                            VideoPlayer(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(25.dp))
                                    .height(200.dp)
                                    .background(Color.Black)
                                    .fillMaxWidth()
                                    .align(Alignment.Center),
                                exoPlayer = player
                            )
                        }else {
                            // The model lambda reads pageIndex when loading, so after an arrow tap
                            // the recomposed image asks for the new entry's post_url.
                            GlideImage(
                                imageModel = { rubino.post_list!![pageIndex.intValue]!!.post_url },
                                modifier = Modifier
                                    .height(200.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(25.dp)),
                                imageOptions = ImageOptions(
                                    contentScale = ContentScale.Crop,
                                    alignment = Alignment.Center
                                ),
                                loading = {
                                    CircularProgressIndicator(
                                        modifier = Modifier.fillMaxSize(),
                                        color = Color.Black
                                    )
                                },
                                failure = {
                                    Surface(
                                        modifier = Modifier.fillMaxSize(),
                                        color = Color.Transparent
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.baseline_error_24),
                                            contentDescription = "",
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }
                            )
                        }
                        // multi == true treats a null flag as false. The thumbnail strip appears
                        // only for multi posts with at most 10 entries; a post with 12 entries
                        // still pages with the arrows but shows no strip.
                        if (rubino.multi == true && rubino.post_list!!.size < 11) {
                            Spacer(Modifier.height(5.dp))
                            // The thumbnails carry no click handler, so they only preview the
                            // entries; paging happens through the arrows alone.
                            LazyRow(
                                modifier = Modifier.padding(bottom = 15.dp),
                                state = listState
                            ){
                                // Every thumbnail resolves its image from its own item, so each
                                // cell shows its own entry. The index lambda parameter is not
                                // read by the image model.
                                itemsIndexed(rubino.post_list!!){index, it ->
                                    GlideImage(
                                        imageModel = {
                                            if (it?.post_mime == "video") {
                                                // Video entries show their server thumbnail instead
                                                // of the video URL; a null field becomes the text
                                                // null through toString() before it reaches the
                                                // loader.
                                                it?.post_thumbnail_url_from_server.toString()
                                            }else{
                                                it?.post_url.toString()
                                            }
                                        },
                                        previewPlaceholder = R.drawable.baseline_error_24,
                                        modifier = Modifier
                                            .padding(3.dp)
                                            .clip(RoundedCornerShape(12.dp))
                                            .size(25.dp)
                                        ,
                                        imageOptions = ImageOptions(
                                            contentScale = ContentScale.Crop,
                                            alignment = Alignment.Center
                                        ),
                                        loading = {
                                            CircularProgressIndicator(
                                                modifier = Modifier.fillMaxSize(),
                                                color = Color.Black
                                            )
                                        },
                                        failure = {
                                            Surface(
                                                modifier = Modifier.fillMaxSize(),
                                                color = Color.Transparent
                                            ) {
                                                Image(
                                                    painter = painterResource(id = R.drawable.baseline_error_24),
                                                    contentDescription = "",
                                                    modifier = Modifier.fillMaxSize()
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                    // The right arrow shows only while another entry follows, which caps
                    // incrementPage at size - 1. Example: with four entries, it disappears at
                    // index 3.
                    if (pageIndex.intValue+1<rubino.post_list!!.size){
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                            contentDescription = "",
                            modifier = Modifier
                                .size(30.dp)
                                .clip(RoundedCornerShape(50.dp))
                                .clickable(role = Role.Button, onClick = { incrementPage(pageIndex) }),
                            tint = borderColor
                        )
                    }
                }
            }
            Spacer(Modifier.height(15.dp))
            // Caption card: a toggle arrow, the caption text, and a copy button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(25.dp))
                    .background(cardBackground)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow shows the current state, up when expanded, and calls the same
                // toggleCaption as tapping the text.
                Icon(
                    imageVector = if (captionExpanded.value) Icons.Outlined.ArrowDropUp else Icons.Outlined.ArrowDropDown,
                    contentDescription = "",
                    modifier = Modifier
                        .size(25.dp)
                        .clip(RoundedCornerShape(50.dp))
                        .clickable(role = Role.Button, onClick = { toggleCaption(captionExpanded) }),
                    tint = contentColor
                )
                // animateContentSize animates the height change over 500 ms when switching between
                // one line and the full caption. The clickable uses a remembered interaction
                // source and no indication, so tapping the text toggles with no ripple.
                Column(
                    modifier = Modifier
                        .animateContentSize(
                            animationSpec = tween(
                                durationMillis = 500,
                            )
                        )
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { toggleCaption(captionExpanded) }
                        .padding(top = 0.dp, start = 10.dp, end = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The expanded view shows the caption unchanged and lets it wrap freely.
                    if (captionExpanded.value) {
                        Text(
                            text = rubino.caption.toString(),
                            color = contentColor,
                            fontSize = intToSp(15),
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.avama)),
                            textAlign = TextAlign.Start
                        )
                    } else {
                        // The collapsed view deletes every period before cutting to one line with
                        // an ellipsis. Example: "Hi. See more." becomes "Hi See more" and is then
                        // truncated. A null caption shows as null.
                        Text(
                            text = rubino.caption.toString().replace(".",""),
                            color = contentColor,
                            fontSize = intToSp(15),
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.avama)),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                // copyCaption copies rubino.caption itself, so the copied text keeps its periods
                // even when the collapsed view hides them.
                Icon(
                    imageVector = Icons.Outlined.ContentCopy,
                    contentDescription = "",
                    modifier = Modifier
                        .size(25.dp)
                        .clip(RoundedCornerShape(50.dp))
                        .clickable(role = Role.Button, onClick = { copyCaption(context,rubino) }),
                    tint = contentColor
                )
            }
            Spacer(Modifier.height(15.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For a multi post this button wraps its text, padded 15dp on each side, and the
                // second button fills the rest of the row; for a single post it fills the whole
                // row by itself. Each tap flips downloadState, so a second tap flips it back
                // unless the owner resets it.
                Row(
                    modifier = (if (rubino.multi == true) Modifier else Modifier.fillMaxWidth())
                        .clip(RoundedCornerShape(25.dp))
                        .clickable(role = Role.Button, onClick = { toggleDownload(downloadState) })
                        .background(Color.White)
                        .border(3.dp, downloadColor(), RoundedCornerShape(25.dp))
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "دانلود",
                        modifier = if (rubino.multi == true) Modifier.padding(horizontal = 15.dp) else Modifier.fillMaxWidth(),
                        color = downloadColor(),
                        fontSize = intToSp(22),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.avama)),
                        textAlign = TextAlign.Start
                    )
                }
                // The second button exists only for multi posts and flips downloadAllState rather
                // than downloadState.
                if (rubino.multi == true) {
                    Spacer(Modifier.width(10.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(25.dp))
                            .clickable(role = Role.Button, onClick = { toggleDownloadAll(downloadAllState) })
                            .background(Color.White)
                            .border(3.dp, downloadColor(), RoundedCornerShape(25.dp))
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "دانلود همه",
                            modifier = Modifier.fillMaxWidth(),
                            color = downloadColor(),
                            fontSize = intToSp(22),
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.avama)),
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(20.dp))

    }
}

// Opens the post's page in the Rubika app; a missing handler for the rubika scheme is ignored.
private fun openMediaRubino(context: Context, rubino: MediaRubino) {
    try {
        // The URI is a fixed prefix joined with the username as it stands, so a null username
        // yields a path ending in null. Catching Exception also turns any other failure of
        // startActivity into a silent no-op.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("rubika://r.rubika.ir/" + rubino.username))
        ContextCompat.startActivity(context, intent, null)
    } catch (e: Exception) {
    }
}

private fun closeMedia(visibleState: MutableState<Boolean>) {
    // Only writes the caller's flag; whatever observes visibleState decides what hiding means.
    visibleState.value = false
}

private fun decrementPage(pageIndex: MutableIntState) {
    // Called only from the left arrow, which is drawn only when pageIndex is at least 1.
    pageIndex.intValue -= 1
}

private fun incrementPage(pageIndex: MutableIntState) {
    // Called only from the right arrow, which is drawn only while pageIndex + 1 is below
    // post_list.size.
    pageIndex.intValue += 1
}

// Hands the item of the current page to the player and starts it.
private fun playerEffect(player: ExoPlayer, rubino: MediaRubino, pageIndex: MutableIntState) {
    // setMediaItem replaces whatever the player held. The builder already prepared the player
    // while it had no item, so prepare is called again to load the new one, and playWhenReady set
    // to true starts playback once it is buffered.
    player.setMediaItem(MediaItem.fromUri(rubino.post_list!![pageIndex.intValue]!!.post_url!!))
    player.setPlayWhenReady(true)
    player.prepare()
}

private fun toggleCaption(captionExpanded: MutableState<Boolean>) {
    // Shared by the arrow icon and the caption text, so both always agree on the state.
    captionExpanded.value = !captionExpanded.value
}

// Copies the caption with the label "BraviBex" and confirms with a toast.
private fun copyCaption(context: Context, rubino: MediaRubino) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Throws a ClassCastException if the context returns no ClipboardManager.
    clipboard.setPrimaryClip(ClipData.newPlainText("BraviBex", rubino.caption))
    ActivityUtil(context).showToast("کپی شد", 1, false)
}

private fun toggleDownload(downloadState: MutableState<Boolean>) {
    // Only flips the flag; no download starts in this code.
    downloadState.value = !downloadState.value
}

private fun toggleDownloadAll(downloadAllState: MutableState<Boolean>) {
    // Same as toggleDownload but for the flag the second button controls.
    downloadAllState.value = !downloadAllState.value
}
