/*
 * Shows one saved download as a card: a thumbnail with a dimmed overlay and media-type icon, the
 * profile picture, username, title, a menu button and a one-line caption. Two pieces of remembered
 * state drive the popups: the menu button sets showMenu, which opens the DropdownMenu, and the
 * delete item sets showDialog, which puts a confirmation DialogView into the composition. The menu
 * actions check that the file at the entity's path still exists before opening or sharing it. They
 * then hand the file to other apps through openImage, openVideo or openShare, and these share
 * fileUri to build a FileProvider content URI.
 */
package bravibex.ui.components.downloadmanager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.SlowMotionVideo
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.db.model.DownloadsEntity
import bravibex.db.viewmodel.DownloadsViewModel
import bravibex.ui.components.home.DialogView
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.AccentColor
import bravibex.ui.theme.IconColor
import bravibex.ui.theme.ItemBackground
import bravibex.ui.theme.TextColor
import bravibex.util.ActivityUtil
import bravibex.util.FileUtil
import java.io.File
import java.util.Locale

@Composable
fun DownloadItemView(
    downloadsEntity: DownloadsEntity,
    downloadsViewModel: DownloadsViewModel,
    mainActivity: MainActivity,
) {
    // Each card keeps its own menu and dialog flags; remember holds them across recompositions,
    // and they start closed.
    val showMenu = remember { mutableStateOf(false) }
    // Only the delete menu item sets this to true, so the confirmation dialog appears only after
    // that choice.
    val showDialog = remember { mutableStateOf(false) }

    // The dialog receives the state object itself rather than a Boolean, so the same flag that
    // opened it can also be read and changed from inside DialogView.
    if (showDialog.value) {
        DialogView(
            showDialogView = showDialog,
            job = {
                val scope = CoroutineScope(Dispatchers.Default)
                scope.launch {
                    // The delete is launched on Dispatchers.Default in a fresh scope, so the click
                    // handler returns at once and the database call runs off the main thread.
                    downloadsViewModel.delete(downloadsEntity)
                }

            },
            title = "تایید حذف",
            caption = "با انجام این کار این مورد حذف میشود"
        )
    }
    // The menu is always composed and only its expanded flag changes; the two positional
    // PopupProperties arguments are focusable and dismiss-on-back-press, and onDismissRequest
    // clears the flag when the user taps away.
    DropdownMenu(
        expanded = showMenu.value,
        onDismissRequest = { showMenu.value = false },
        modifier = Modifier.background(ItemBackground, RectangleShape),
        properties = PopupProperties(true, true),
        content = {
            DropdownMenuItem(text = {
                Text(text = "باز کردن در گالری")
            }, onClick = {
                if (FileUtil.fileExists(downloadsEntity.path)) {
                    // Reached only after fileExists passed, so the File built from the path refers
                    // to a file that was present at the moment of the click.
                    val f = File(downloadsEntity.path)
                    // The mime field is compared exactly with "picture"; any other value,
                    // including an empty one, takes the video branch.
                    if (downloadsEntity.mime == "picture") {
                        openImage(mainActivity, f)
                    } else {
                        openVideo(mainActivity, f)
                    }
                } else {
                    // When the file is gone, a toast is shown instead of launching a viewer, and
                    // the menu still closes below.
                    ActivityUtil(mainActivity).showToast("در گالری وجود ندارد", 1, false)
                }

                showMenu.value = false
            })
            DropdownMenuItem(text = {
                Text(text = "کپی کردن متن")
            }, onClick = {
                val clipboard =
                    mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("BraviBex", downloadsEntity.caption)
                clipboard.setPrimaryClip(clip)
                ActivityUtil(mainActivity).showToast("کپی شد", 1, false)
                showMenu.value = false
            })

            // Saving the audio track is only offered below API 32
            if (Build.VERSION.SDK_INT < 32)
                DropdownMenuItem(text = {
                    Text(text = "ذخیره صدا")
                }, onClick = {
                    if (FileUtil.fileExists(downloadsEntity.path)) {
                        // Pictures are refused here because they carry no audio track; only the
                        // non-picture branch calls extractAudio.
                        if (downloadsEntity.mime == "picture") {
                            ActivityUtil(mainActivity).showToast("صدا ندارد", 1, false)

                        } else {
                            // The output name is post_id followed by a random integer drawn from 0
                            // to 666569 inclusive; for example, post_id 42 with a draw of 1234
                            // gives "421234.mp3".
                            FileUtil.extractAudio(
                                downloadsEntity.path,
                                "${downloadsEntity.post_id}${
                                    (0..666569).random()
                                }.mp3"
                            )
                            // This toast appears as soon as extractAudio returns; nothing from the
                            // call is inspected first.
                            ActivityUtil(mainActivity).showToast("ذخیره شد", 1, false)


                        }
                    } else {
                        // The same missing-file toast as the gallery item, shown when the path no
                        // longer exists.
                        ActivityUtil(mainActivity).showToast("در گالری وجود ندارد", 1, false)
                    }


                    showMenu.value = false
                })

            DropdownMenuItem(text = {
                Text(text = "بازنشر متن")
            }, onClick = {
                if (downloadsEntity.content != null) {
                    // This item acts only when content is non-null, but the text it copies is the
                    // caption, the same as the earlier copy item.
                    val clipboard =
                        mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The label "BraviBex" names the clip; the clipboard contents are the caption
                    // text.
                    val clip = ClipData.newPlainText("BraviBex", downloadsEntity.caption)
                    clipboard.setPrimaryClip(clip)
                    // The confirmation toast is shown only inside the non-null branch, so when
                    // content is null the menu just closes.
                    ActivityUtil(mainActivity).showToast("کپی شد", 1, false)
                }


                showMenu.value = false
            })

            DropdownMenuItem(text = {
                Text(text = "اشتراک گذاری در سایر برنامه ها")
            }, onClick = {
                if (FileUtil.fileExists(downloadsEntity.path)) {
                    // As with the other file actions, the File is built only after fileExists has
                    // confirmed the path.
                    val f = File(downloadsEntity.path)
                    // openShare picks the MIME type from the file extension, not from the entity's
                    // mime field.
                    openShare(mainActivity, f)
                } else {
                    // When the file is missing, nothing is shared and only the toast is shown.
                    ActivityUtil(mainActivity).showToast("در گالری وجود ندارد", 1, false)
                }

                showMenu.value = false
            })


            DropdownMenuItem(text = {
                Text(text = "لینک در روبیکا")
            }, onClick = {
                if (downloadsEntity.content != null) {

                    // Any exception from the rewrite, the parse or the activity launch is caught
                    // and dropped, for example when no installed app handles the scheme, and the
                    // menu still closes.
                    try {
                        // Web links are rewritten to the Rubika app's deep link scheme
                        val lower = downloadsEntity.content.lowercase()
                        // The check runs on the lowercased text, but replace works on the original
                        // content and is case-sensitive, so the prefix is swapped only when it
                        // appears exactly as written.
                        val link = if (lower.contains("post")) {
                            downloadsEntity.content.replace("https://rubika.ir/post/", "rubika://p.rubika.ir/")
                        } else {
                            downloadsEntity.content.replace("https://rubika.ir/", "rubika://r.rubika.ir/")
                        }
                        // The action string is the literal value of Intent.ACTION_VIEW, so the
                        // system looks for an app registered to view that URI.
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
                        // A null options Bundle starts the activity with default options.
                        ContextCompat.startActivity(mainActivity, intent, null)
                    } catch (e: Exception) {

                    }

                }
                showMenu.value = false
            })

            Divider()
            DropdownMenuItem(text = {
                Text(text = "حذف")
            }, onClick = {
                showDialog.value = true
                showMenu.value = false
            })
        }
    )
    // The fixed 115 dp height matches the 115 dp square thumbnail box, so the image fills the
    // card's full height.
    Card(
        modifier = Modifier.height(115.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = ItemBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {

        // The thumbnail sits at the start and the text column takes the rest of the row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Children of this Box are stacked in declaration order: the image first, then the
            // dark overlay, then the type icon on top.
            Box(Modifier.size(115.dp)) {


                // The image model is supplied as a lambda, and the file check runs when GlideImage
                // evaluates that lambda.
                GlideImage(
                    {
                        // A local file that still exists is preferred; otherwise the stored
                        // thumbnail value is loaded, so a deleted file still shows a preview.
                        if (FileUtil.fileExists(downloadsEntity.path)) {
                            downloadsEntity.path
                        } else {
                            // Loading and failure both draw an empty full-size Box, so a broken
                            // thumbnail leaves only the overlay and icon visible.
                            downloadsEntity.thumbnail
                        }
                    },
                    Modifier.fillMaxSize(),
                    imageOptions = ImageOptions(
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillHeight
                    ),
                    loading = {
                        Box(Modifier.fillMaxSize())
                    },
                    failure = {
                        Box(Modifier.fillMaxSize())
                    },
                )
                // A black layer at 0.3 alpha darkens the picture so the accent-tinted icon above
                // it stays readable.
                Box(
                    Modifier
                        .fillMaxSize()
                        .alpha(0.3f)
                        .background(Color.Black, RectangleShape)
                )



                // The same exact "picture" test as the menu picks the icon: an image icon for
                // pictures, a video icon for everything else.
                Icon(
                    imageVector = if (downloadsEntity.mime == "picture") Icons.Outlined.Image else Icons.Outlined.SlowMotionVideo,
                    contentDescription = "",
                    modifier = Modifier.padding(7.dp),
                    tint = AccentColor,
                )
            }


            // This is the gap between the thumbnail and the text column.
            Spacer(modifier = Modifier.width(11.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // This top spacer pushes the header row down from the card's top edge.
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {


                    // The profile picture is clipped into a circle, because a 50 dp corner radius
                    // on a 25 dp box fully rounds it.
                    GlideImage(
                        imageModel = { downloadsEntity.profile },
                        modifier = Modifier
                            .size(25.dp)
                            .clip(RoundedCornerShape(50.dp)),
                        imageOptions = ImageOptions(
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillHeight
                        ),
                        loading = {
                            Box(Modifier.fillMaxSize())
                        },
                        failure = {
                            Box(Modifier.fillMaxSize())
                        },
                    )

                    // This is the gap between the avatar and the username.
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives the username all the width left over, which pushes the
                    // title and the menu button to the end of the row.
                    Text(
                        text = downloadsEntity.username.uppercase(Locale.ROOT),
                        color = TextColor,
                        fontSize = intToSp(12),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )

                    // The title has no weight, so it takes only the width its text needs.
                    Text(
                        text = downloadsEntity.title.uppercase(Locale.ROOT),
                        color = TextColor,
                        fontSize = intToSp(11),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )

                    // This spacing keeps the title off the menu button.
                    Spacer(modifier = Modifier.width(12.dp))
                    // This accent-colored circular background with 2 dp padding frames the menu
                    // icon.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50.dp))
                            .background(AccentColor, RectangleShape)
                            .padding(2.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {


                        // The click handler sits on the icon only, and opening the menu simply
                        // sets showMenu, which the DropdownMenu above observes.
                        Icon(
                            imageVector = Icons.Filled.MoreHoriz,
                            contentDescription = "",
                            modifier = Modifier
                                .clip(RoundedCornerShape(50.dp))
                                .alpha(0.6f)
                                .size(18.dp)
                                .clickable(
                                    enabled = true,
                                    role = Role.Button,
                                    onClick = { showMenu.value = true }
                                ),
                            tint = IconColor,
                        )
                    }
                    // This trailing spacer keeps the menu button 15 dp from the card's end.
                    Spacer(modifier = Modifier.width(15.dp))
                }

                // This is the gap between the header row and the caption row.
                Spacer(modifier = Modifier.height(10.dp))

                // weight(1f) lets the caption row fill the column height left under the header;
                // the 0.7 alpha fades the caption text.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .alpha(0.7f)
                        .padding(start = 5.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Forcing right-to-left layout here makes the caption's line direction and
                    // ellipsis follow RTL rules, whatever the system locale is.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        // Newlines are removed rather than replaced with spaces, so "a\nb" shows
                        // as "ab"; with maxLines = 1, long captions end in an ellipsis.
                        Text(
                            text = downloadsEntity.caption.replace("\n", ""),
                            fontSize = intToSp(10),
                            color = TextColor,
                            modifier = Modifier.fillMaxSize(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                }

            }
        }
    }


}

// Opens a downloaded picture in the phone's image viewer.
fun openImage(context: Context, file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(fileUri(context, file), "image/*")
    // Without this flag, the receiving app could not read the content URI, because the provider
    // does not grant access to it on its own.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    ContextCompat.startActivity(context, intent, null)
}

// Plays a downloaded video in the phone's video player.
fun openVideo(context: Context, file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(fileUri(context, file), "video/*")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    ContextCompat.startActivity(context, intent, null)
}

// Sends a downloaded file to another app through the system chooser.
fun openShare(context: Context, file: File) {
    // ACTION_SEND passes the file as an attachment in EXTRA_STREAM instead of as the intent's
    // data.
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = if (file.extension == "mp4") "video/*" else "image/*"
    intent.putExtra(Intent.EXTRA_STREAM, fileUri(context, file))
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The chooser is given a null title, so the system uses its default chooser title.
    ContextCompat.startActivity(context, Intent.createChooser(intent, null), null)
}

// Files are handed to other apps as content URIs of the app's FileProvider.
private fun fileUri(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".provider", file)
