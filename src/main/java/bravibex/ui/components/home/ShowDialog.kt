/*
 * Shows a NotificationInApp as a modal Compose dialog. The model sets every color, padding, size,
 * the optional image, the title and caption, and a list of buttons laid out in pairs. Visibility
 * lives in a remembered mustShow flag that is copied into the caller's callback state on each
 * composition. A button click runs an action chosen by its type string: open a URL, go to
 * LoginRubikaActivity, or close the app's task. The dialog hides only when the clicked button has
 * canceled set, or when the platform sends a dismiss request that the DialogProperties allow.
 */
package bravibex.ui.components.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import bravibex.LoginRubikaActivity
import bravibex.model.NotificationInApp
import bravibex.ui.sreens.intToSp

/**
 * Takes the Context both to launch intents and, for the "goLogin" and "exit" buttons, as an
 * Activity. onDismiss runs only on a platform dismiss request, never on a button click.
 */
@Composable
fun ShowDialog(
    notification: NotificationInApp,
    context: android.content.Context,
    callback: MutableState<Boolean> ,
    onDismiss: () -> Unit = {},
) {
    // Starts true and is remembered, so it survives recomposition. The only thing that sets it
    // false is a click on a button whose canceled flag is true, and nothing sets it back to true.
    val mustShow = remember { mutableStateOf(true) }
    // Runs on every composition, so callback follows mustShow each time this function recomposes.
    // onDismissRequest sets callback to false directly and leaves mustShow unchanged.
    callback.value= mustShow.value

    // While mustShow is false nothing is emitted, so a button-cancelled dialog stays gone for the
    // life of this composition.
    if (mustShow.value) {
        // Back press and taps outside dismiss the dialog only when notification.canceled is true.
        // Otherwise only a button with canceled set can close it.
        androidx.compose.ui.window.Dialog(
            onDismissRequest = {
                onDismiss()
                callback.value=false
            },
             properties = DialogProperties(
                    dismissOnBackPress = notification.canceled,
                     dismissOnClickOutside =  notification.canceled
                )
        ) {
            // Colors are stored as hex without the leading '#', which is added before parseColor,
            // so "1E88E5" becomes "#1E88E5". A value parseColor rejects throws during composition.
            // The clip comes before the background so the rounded corners also cut the
            // RectangleShape fill.
            androidx.compose.foundation.layout.Column(
                Modifier
                    .clip(
                        RoundedCornerShape(12.dp)
                    )
                    .fillMaxWidth()
                    .background(
                        Color(android.graphics.Color.parseColor("#"+notification.back_color)),
                        shape = RectangleShape
                    )
                    .padding(
                        start = notification.paddingStart.dp,
                        top = notification.paddingTop.dp,
                        end = notification.paddingEnd.dp,
                        bottom = notification.paddingBottom.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the image URL is null-checked. image_with and image_height are
                // force-unwrapped, so a notification with an image must also carry both sizes or
                // composition throws.
                if (notification.image != null) {
                    androidx.compose.foundation.layout.Column(
                        Modifier.size(
                            width = notification.image_with!!.dp,
                            height = notification.image_height!!.dp
                        )
                    ) {
                        // The lambda hands Glide the image value. A centered spinner shows while
                        // it loads, and the empty failure slot leaves the fixed-size box blank if
                        // loading fails.
                        com.skydoves.landscapist.glide.GlideImage(
                            imageModel = {
                                notification.image
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(0.dp),
                            imageOptions = com.skydoves.landscapist.ImageOptions(
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop
                            ),
                            loading = {
                                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                            },
                            failure = {
                            }
                        )
                    }
                }

                // This 7dp gap is always emitted, whether or not an image is shown.
                Spacer(modifier = Modifier.height(7.dp))
                // Wraps the title and caption in their own padding, the p_ values, which is
                // separate from the outer dialog padding.
                androidx.compose.foundation.layout.Column(
                    Modifier
                        .wrapContentSize(Alignment.Center)
                        .padding(
                            start = notification.p_paddingStart.dp,
                            top = notification.p_paddingTop.dp,
                            end = notification.p_paddingEnd.dp,
                            bottom = notification.p_paddingBottom.dp),

                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // title_size goes through intToSp, and the title color gets the same
                    // '#'-prefixed hex parsing as the background.
                    Text(
                        text = notification.title,
                        color = Color(android.graphics.Color.parseColor("#"+notification.title_color)),
                        fontSize = intToSp(notification.title_size)
                        ,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    // notification.spacer sets the vertical gap between title and caption, in dp.
                    Spacer(modifier = Modifier.height(notification.spacer.dp))
                    Text(
                        text = notification.caption,
                        color = Color(android.graphics.Color.parseColor("#"+notification.caption_color)),
                        fontSize = intToSp(notification.caption_size) ,
                        fontWeight = FontWeight.Normal ,
                        textAlign = TextAlign.Center,
                    )
                }
                // A fixed 25dp separates the text block from the buttons.
                Spacer(modifier = Modifier.height(25.dp))
                // The index steps by two, and each pass builds one row from buttons i and i+1.
                // With five buttons, i takes 0, 2 and 4, giving rows (0,1), (2,3) and (4).
                if (notification.bottoms != null) {

                    // buttons are laid out two per row
                    for (i in 0 until notification.bottoms.size step 2) {

                        androidx.compose.foundation.layout.Row(
                            Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {

                            // Given weight 1f, so when it is the only button in its row it takes
                            // the full width.
                            val bottom= notification.bottoms[i]
                            Text(
                                text = bottom.title,
                                color = Color(android.graphics.Color.parseColor("#"+bottom.color)),
                                fontSize = intToSp(bottom.size),
                                modifier = Modifier
                                    .clip(
                                        RoundedCornerShape(bottom.radios.dp)
                                    )
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .background(
                                        Color(
                                            android.graphics.Color.parseColor(
                                                "#" + bottom.background
                                            )
                                        ),
                                        shape = RectangleShape
                                    )
                                    .padding(
                                        start = bottom.paddingStart.dp,
                                        top = bottom.paddingTop.dp,
                                        end = bottom.paddingEnd.dp,
                                        bottom = bottom.paddingBottom.dp
                                    )
                                    .clickable {
                                        // The action is chosen by an exact, case-sensitive match
                                        // on type. An unknown type does nothing, but the canceled
                                        // check below still runs. The "goLogin" and "exit"
                                        // branches cast context to Activity, so a non-Activity
                                        // context throws ClassCastException there.
                                        when (bottom.type) {
                                            "url" -> {
                                                // This is an implicit ACTION_VIEW on the button's
                                                // url. If no installed app can handle the URI,
                                                // nothing opens.
                                                try {
                                                    // Passes a null options bundle, so the activity
                                                    // starts with default options.
                                                    ContextCompat.startActivity(
                                                        context, Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(bottom.url)
                                                        ), null
                                                    )
                                                } catch (e: ActivityNotFoundException) {
                                                }
                                            }

                                            "goLogin" -> {
                                                // Starts the login screen, then finishes the host
                                                // activity so it is removed from the back stack
                                                // behind it.
                                                ContextCompat.startActivity(
                                                    context, Intent(
                                                        context,
                                                        LoginRubikaActivity::class.java
                                                    ), null
                                                )
                                                (context as Activity).finish()
                                            }

                                            "exit" -> {
                                                (context as Activity).finishAffinity()
                                            }

                                            else -> {

                                            }
                                        }
                                        // Runs after the action, even after finish or
                                        // finishAffinity. Setting mustShow false drops the dialog
                                        // on the next recomposition, where the assignment at the
                                        // top then pushes false into callback. onDismiss is not
                                        // called on this path.
                                        if (bottom.canceled) {
                                            mustShow.value = false
                                        }
                                    },
                                textAlign = TextAlign.Center,
                            )

                            // The second button exists only when the list has an element at i+1.
                            // Both buttons have weight 1f, so after the 5dp gap they split the row
                            // width equally.
                            if (i + 1 < notification.bottoms.size ) {
                                val bottom2= notification.bottoms[i+1]
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    text = bottom2.title,
                                    color = Color(android.graphics.Color.parseColor("#"+bottom2.color)),
                                    fontSize = intToSp(bottom2.size) ,
                                     modifier = Modifier
                                        .clip(
                                            RoundedCornerShape(bottom2.radios.dp)
                                        )
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .background(
                                            Color(
                                                android.graphics.Color.parseColor(
                                                    "#" + bottom2.background
                                                )
                                            ),
                                            shape = RectangleShape)
                                        .padding(
                                            start = bottom2.paddingStart.dp,
                                            top = bottom2.paddingTop.dp,
                                            end = bottom2.paddingEnd.dp,
                                            bottom = bottom2.paddingBottom.dp
                                        )
                                        .clickable {
                                            // Uses the same type dispatch as the first button in
                                            // the row, with the same Activity-cast requirement for
                                            // "goLogin" and "exit".
                                            when (bottom2.type) {
                                                "url" -> {
                                                    try {
                                                        // Any ActivityNotFoundException is caught and
                                                        // ignored, so a URL no installed app can handle
                                                        // leaves the dialog as it was, apart from the
                                                        // canceled check.
                                                        ContextCompat.startActivity(
                                                            context, Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(bottom2.url)
                                                            ), null
                                                        )
                                                    } catch (e: ActivityNotFoundException) {
                                                    }
                                                }

                                                "goLogin" -> {
                                                    // Same as the first button: it opens the login
                                                    // activity and then finishes the current Activity.
                                                    ContextCompat.startActivity(
                                                        context, Intent(
                                                            context,
                                                            LoginRubikaActivity::class.java
                                                        ), null
                                                    )
                                                    (context as Activity).finish()
                                                }

                                                "exit" -> {
                                                    (context as Activity).finishAffinity()
                                                }

                                                else -> {

                                                }
                                            }
                                            // Hides the dialog only when this second button is
                                            // marked canceled, the same way as for the first
                                            // button.
                                            if (bottom2.canceled) {
                                                mustShow.value = false
                                            }
                                        },
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                        // Puts 10dp between rows but none after the last row. With five buttons,
                        // i=0 gives 2<5 and i=2 gives 4<5, so both add a gap, while i=4 gives 6<5
                        // and adds none.
                        if (i+2<notification.bottoms.size) {
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }

            }
        }
    }

}
