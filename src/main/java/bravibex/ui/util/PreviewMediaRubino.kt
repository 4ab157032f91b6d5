/*
 * Shows a Rubino post in a modal bottom sheet with its profile, username and text, and plays one
 * item of the post at a time in an ExoPlayer, chosen by index from a numbered row. The composable
 * keeps its UI state in remembered values: the sheet flag dMenu, the menu flag expanded, the
 * selected index currentPage, and two flags that start a storage permission step for a full or a
 * single-item download. A stored preference decides which of two download view models receives the
 * request. VideoPlayer shows the player it is given in a PlayerView and releases that player when
 * it leaves the composition, so the player must not be used after that.
 */
package bravibex.ui.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import bravibex.MainActivity
import bravibex.model.response.methods.MediaRubino
import bravibex.util.ActivityUtil
import bravibex.util.PermissionUtil
import bravibex.util.downloader.app.viewmodel.Download2ViewModel
import bravibex.util.downloader.mobile.viewmodel.DownloadViewModel

/**
 * currentPage starts at 0 each time this composable enters the composition, and it indexes
 * media.post_list for both playback and single-item download.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewMediaRubino(
    showMedia: MutableState<Boolean>,
    mainActivity: MainActivity,
    media: MediaRubino
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pagerState = rememberLazyListState()
    // Set by the "Download all" menu item; while true, the permission step is composed with an
    // action that downloads the whole media object.
    val dialog = remember {
        mutableStateOf(false)
    }
    // Set by "Download this item"; it works like dialog but downloads only the item at
    // currentPage.
    val postDialog = remember {
        mutableStateOf(false)
    }

    var expanded by remember {
        mutableStateOf(false)
    }
    // Starts true so the sheet opens as soon as this composable is shown; dismissing the sheet
    // sets it false.
    var dMenu by remember {
        mutableStateOf(true)
    }
    // Zero-based index into post_list; the LaunchedEffect further down is keyed on it, so any
    // change reloads the player.
    var currentPage by remember {
        mutableIntStateOf(
            0
        )
    }
    // Runs on every recomposition, so the caller's flag mirrors dMenu: true while the sheet is
    // shown and false once it has been dismissed.
    showMedia.value = dMenu
    if (dialog.value) {
        // The flag is handed to the permission helper together with the download action to run.
        PermissionUtil().GetStoragePermission(dialog) {
            // If the preference is missing it counts as "mobile"; any other stored value sends the
            // download to Download2ViewModel.
            if (ActivityUtil(context).dataPreferences.getString(
                    "downloader-type",
                    "mobile"
                ) == "mobile"
            ) {
                DownloadViewModel().downloadStart(
                    mainActivity = mainActivity,
                    media = media,
                )
            } else {
                Download2ViewModel().downloadStart(
                    mainActivity = mainActivity,
                    media = media,
                )
            }
            showMedia.value = false
        }
    }
    if (postDialog.value) {
        PermissionUtil().GetStoragePermission(postDialog) {
            val array = media.post_list
            // If post_list is null, allPost is null and listOfNotNull gives an empty list; with
            // five items and currentPage 2, single holds only the third item.
            val allPost = array?.get(currentPage)
            val single = listOfNotNull(allPost)
            // Copy of the post reduced to that one item, with multi and pin false and empty tag
            // and like strings, so the downloader receives a single-item post.
            val newRubino = MediaRubino(
                post_content = media.post_content,
                post_cover = media.post_cover,
                post_list = single,
                post_id = media.post_id,
                multi = false,
                pin = false,
                title = media.title,
                type = media.type,
                profile = media.profile,
                username = media.username,
                caption = media.caption,
                tag_name = "",
                like_status = "",
                likes = media.likes,
                views = media.views,
            )
            // The same preference choice as the full download, applied to the reduced copy.
            if (ActivityUtil(context).dataPreferences.getString(
                    "downloader-type",
                    "mobile"
                ) == "mobile"
            ) {
                DownloadViewModel().downloadStart(
                    mainActivity = mainActivity,
                    media = newRubino,
                )
            } else {
                Download2ViewModel().downloadStart(
                    mainActivity = mainActivity,
                    media = newRubino,
                )
            }
            showMedia.value = false
        }
    }

    if (dMenu) {
        // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height
        // state.
        val bottomSheetState =
            rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = {
                dMenu = false
            },
            sheetState = bottomSheetState,
            shape = RoundedCornerShape(topEnd = 25.dp, topStart = 25.dp),
        ) {
            // Remembered inside the sheet content, so one player lasts as long as the sheet stays
            // composed; VideoPlayer releases it when it is removed.
            val exoPlayer = remember {
                ExoPlayer.Builder(context).build()
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = media.profile.orEmpty())
                    Text(
                        text = media.username.orEmpty(),
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                // copy the username and confirm with a toast
                                val clipboard =
                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // Copies the plain username with the label "BraviBex".
                                clipboard.setPrimaryClip(
                                    ClipData.newPlainText("BraviBex", media.username)
                                )
                                ActivityUtil(context).showToast("کپی شد", 1, false)
                            },
                    )
                    // The Box anchors the dropdown menu to the overflow button.
                    Box {
                        IconButton(onClick = { expanded = true }) {
                            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = {
                                expanded = false
                            },
                        ) {
                            DropdownMenuItem(
                                text = { Text(text = "Download all") },
                                onClick = {
                                    expanded = false
                                    dialog.value = true
                                },
                            )
                            DropdownMenuItem(
                                text = { Text(text = "Download this item") },
                                onClick = {
                                    expanded = false
                                    postDialog.value = true
                                },
                            )
                        }
                    }
                }
                Text(text = media.post_content.orEmpty(), modifier = Modifier.padding(8.dp))
                val postList = media.post_list
                // The player and the item selector are composed only when the post has a list;
                // otherwise only the header and text are shown.
                if (postList != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Steps backward only; moving forward happens through the numbered row.
                        // The button is disabled at index 0, so it cannot push currentPage below
                        // zero.
                        IconButton(
                            onClick = {
                                currentPage -= 1
                            },
                            enabled = currentPage > 0,
                        ) {
                            Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null)
                        }
                        Column(modifier = Modifier.weight(1f)) {
                            // reload the player whenever another item of the post is selected
                            LaunchedEffect(currentPage) {
                                // Each page change rebuilds the media item before prepare() so
                                // the newly selected item plays.
                                exoPlayer.stop()
                                // currentPage comes only from the row indices or the back button,
                                // so it stays between 0 and size minus 1 of the list shown in the
                                // row.
                                val postUrl = media.post_list!![currentPage]!!.post_url!!
                                exoPlayer.setMediaItem(MediaItem.fromUri(postUrl))
                                // Playback pauses when audio output becomes noisy, such as when
                                // headphones are unplugged.
                                exoPlayer.setHandleAudioBecomingNoisy(true)
                                // Playback starts by itself as soon as prepare() has buffered
                                // enough.
                                exoPlayer.setPlayWhenReady(true)
                                exoPlayer.prepare()
                                // Because only one media item is set, REPEAT_MODE_ALL loops that
                                // single item.
                                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                            }
                            VideoPlayer(
                                exoPlayer = exoPlayer,
                                modifier = Modifier.fillMaxWidth()
                            )
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                state = pagerState,
                            ) {
                                // Labels are one-based: with three items the row shows 1, 2 and 3,
                                // and tapping 3 sets currentPage to 2, which restarts the
                                // LaunchedEffect with the third item.
                                items(postList.size) { index ->
                                    Text(
                                        text = (index + 1).toString(),
                                        modifier = Modifier
                                            .padding(8.dp)
                                            .clickable {
                                                currentPage = index
                                            },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the given player in a 16:9 PlayerView and takes over its lifetime, releasing it when this
 * composable leaves the composition, so the caller must not reuse the player afterwards.
 */
@SuppressLint("UnsafeOptInUsageError")
@Composable
fun VideoPlayer(
    modifier: Modifier,
    exoPlayer: ExoPlayer
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The factory runs once for the view, so the PlayerView stays bound to the same player;
        // switching media is done on the player, not by rebuilding the view.
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    player = exoPlayer
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .padding(horizontal = 10.dp, vertical = 64.dp),
        )
        // Keyed on Unit so it never restarts on recomposition; onDispose runs only when
        // VideoPlayer is removed, for example when the sheet closes.
        DisposableEffect(key1 = Unit) {
            onDispose {
                exoPlayer.release()
            }
        }
    }
}
