/*
 * Shows an in-app notification as a modal bottom sheet whose colors, paddings, text sizes, image
 * and buttons all come from a NotificationInApp. ShowBottomSheet keeps a local visible flag,
 * copies it into the caller's callback state on each composition, and draws the sheet only while
 * the flag is true. Buttons are drawn two per row, and a tap passes the button's index to
 * onBottomClick. That function runs the action named by the button's type and, when the button is
 * marked canceled, clears visible so the next recomposition drops the sheet. Swiping the sheet
 * away or tapping outside it calls onDismiss and sets callback to false directly.
 */
package bravibex.ui.components.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import bravibex.LoginRubikaActivity
import bravibex.model.NotificationInApp
import bravibex.ui.sreens.intToSp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowBottomSheet(
    notification: NotificationInApp,
    context: Context,
    callback: MutableState<Boolean>,
    onDismiss: () -> Unit = {},

    ) {
    // Remembered so it keeps its value across recompositions. In this code only onBottomClick sets
    // it to false, which is why the state object itself is passed down to each button.
    var visible = remember {
        mutableStateOf(true)
    }
    // Assigned during composition, so the caller's state follows visible on every recomposition.
    // After a canceled button is tapped, the sheet recomposes, false is written here, and the if
    // below skips the sheet.
    callback.value = visible.value
    if (visible.value) {
        // With skipPartiallyExpanded true, the sheet opens straight to full height instead of
        // stopping half expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // back_color is stored without the leading '#'. parseColor accepts RRGGBB or AARRGGBB, so
        // "FFFFFF" gives white. Any other format throws IllegalArgumentException during
        // composition, and every color field below follows the same rule.
        val color = Color(android.graphics.Color.parseColor("#" + notification.back_color))

        // Only the top corners are rounded, by 15dp. The bottom edge stays square against the
        // screen.
        val shape=RoundedCornerShape(15.dp,15.dp,0.dp,0.dp)

        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
                callback.value = false
            }
            , modifier =  Modifier,
            sheetState = sheetState,
            shape = shape,
            containerColor = color,
            content = {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = notification.paddingStart.dp,
                            top = notification.paddingTop.dp,
                            end = notification.paddingEnd.dp,
                            bottom = notification.paddingBottom.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {


                    // image_with and image_height are force-unwrapped, so a notification that has
                    // an image must also carry both sizes or this throws. For example, 300 and 150
                    // give a 300dp by 150dp box.
                    if (notification.image != null) {
                        Column(
                            modifier = Modifier
                                .size(
                                    notification.image_with!!.toFloat().dp,
                                    notification.image_height!!.toFloat().dp
                                )
                        ) {
                            // Crop fills the box while keeping the aspect ratio and cuts off the
                            // overflow. A spinner shows while the image loads. On failure nothing
                            // is drawn, which leaves an empty box of the given size.
                            GlideImage(
                                imageModel = { notification.image }, // loading a network image or local resource using an URL.
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(0.dp),
                                imageOptions = ImageOptions(
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Crop
                                ),
                                loading = {
                                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                                },
                                failure = {
                                },

                                )
                        }
                    }
                    // This fixed 7dp gap comes before the text block whether or not an image was
                    // drawn.
                    Spacer(modifier = Modifier.height(7.dp))
                    // The p_padding fields pad the title and caption block on its own, inside the
                    // outer padding taken from the notification's padding fields.
                    Column(
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center)
                            .padding(
                                start = notification.p_paddingStart.dp,
                                top = notification.p_paddingTop.dp,
                                end = notification.p_paddingEnd.dp,
                                bottom = notification.p_paddingBottom.dp
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally


                    ) {

                        // The title is bold and centered. Its color uses the same hex-without-#
                        // format as the sheet background.
                        Text(
                            text = notification.title,
                            color = Color(android.graphics.Color.parseColor("#" + notification.title_color)),
                            fontSize = intToSp(notification.title_size),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center

                        )

                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = notification.caption,
                            color = Color(android.graphics.Color.parseColor("#" + notification.caption_color)),
                            fontSize = intToSp(notification.caption_size),
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,


                            )
                    }

                    // A gap taken from the notification follows the padded text block.
                    Spacer(modifier = Modifier.height(notification.spacer.dp))
                    // The fixed 25dp adds to the notification's own spacer, so a spacer of 15
                    // leaves 40dp between the text and the buttons.
                    Spacer(modifier = Modifier.height(25.dp))

                    // When bottoms is null, no button rows are drawn at all.
                    notification.bottoms?.let { bottomDialogs ->

                        // Buttons are laid out two per row
                        var i = 0
                        // i steps through 0, 2, 4 and so on. Each pass draws item i and, if it
                        // exists, item i+1. Five buttons give the rows (0,1), (2,3) and (4), and
                        // because of the weight the lone last button fills the whole row.
                        while (i < bottomDialogs.size) {
                            val nextItemSize = i + 1
                            val nextToNextItemSize = i + 2
                            // index is a val copy of i, so the click lambda captures this row's
                            // value rather than the var, which keeps changing after the row is
                            // built.
                            val index = i
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically

                            ) {


                                bottomDialogs[index].let {

                                    // With weight(1f, true), buttons in the same row share its
                                    // width equally. clip comes before background, so the radios
                                    // corners cut the fill. clickable comes after padding, so the
                                    // tap area is the region inside that padding.
                                    Text(text = it.title,
                                        modifier = Modifier
                                            .clip(shape = RoundedCornerShape(it.radios.dp))
                                            .fillMaxWidth()
                                            .weight(1f, true)
                                            .background(Color(android.graphics.Color.parseColor("#" + it.background)))
                                            .padding(
                                                start = it.paddingStart.dp,
                                                top = it.paddingTop.dp,
                                                end = it.paddingEnd.dp,
                                                bottom = it.paddingBottom.dp
                                            )
                                            .clickable {
                                                onBottomClick(notification, index, context, visible)
                                            },

                                        color = Color(android.graphics.Color.parseColor("#" + it.color)),
                                        fontSize = intToSp(it.size),
                                        textAlign = TextAlign.Center
                                    )
                                }


                                // The second button is drawn only when i+1 is within the list,
                                // with a 5dp gap placed before it.
                                if (nextItemSize < bottomDialogs.size) {
                                    bottomDialogs[nextItemSize].let {

                                        Spacer(modifier = Modifier.width(5.dp))
                                        Text(text = it.title,
                                            modifier = Modifier

                                                .clip(shape = RoundedCornerShape(it.radios.dp))
                                                .fillMaxWidth()
                                                .weight(1f, true)
                                                .background(Color(android.graphics.Color.parseColor("#" + it.background)))
                                                .padding(
                                                    start = it.paddingStart.dp,
                                                    top = it.paddingTop.dp,
                                                    end = it.paddingEnd.dp,
                                                    bottom = it.paddingBottom.dp
                                                ).clickable {
                                                    onBottomClick(notification, nextItemSize, context, visible)
                                                },

                                            color = Color(android.graphics.Color.parseColor("#" + it.color)),
                                            fontSize = intToSp(it.size),
                                            textAlign = TextAlign.Center


                                        )
                                    }
                                }
                            }

                            // The 10dp gap goes only between rows. With five buttons it follows
                            // the rows that start at 0 and 2, but not the one at 4.
                            if (nextToNextItemSize < bottomDialogs.size)
                                Spacer(modifier = Modifier.height(10.dp))

                            i = nextToNextItemSize

                        }
                    }

                }


            }

        )


    }


}

/**
 * Runs the action for the tapped button, then closes the sheet if that button asks for it. Callers
 * pass an index taken from the list the buttons were drawn from, so bottoms is non-null and the
 * index is in range here.
 */
private fun onBottomClick(
    notification: NotificationInApp,
    index: Int,
    context: Context,
    visible: MutableState<Boolean>
) {
    // A type other than url, exit or goLogin does nothing here, but the canceled check at the end
    // still runs.
    when (notification.bottoms!![index].type) {
        "url" -> {

            // Opens the button's url with any app handling ACTION_VIEW; without a matching app
            // nothing opens.
            try {
                // Opens the button's url through an ACTION_VIEW intent with no launch options.
                ContextCompat.startActivity(
                    context,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(notification.bottoms!![index].url)
                    ), null
                );
            } catch (e: ActivityNotFoundException) {
            }
        }

        "exit" -> {
            (context as Activity).finishAffinity()

        }

        "goLogin" -> {
            // Starts LoginRubikaActivity and then finishes the current activity, so Back does not
            // return to it. As with exit, this cast throws ClassCastException if context is not an
            // Activity.
            ContextCompat.startActivity(context, Intent(context,
                LoginRubikaActivity::class.java), null)
            (context as Activity).finish()
        }
    }

    // This check runs after the action. A url button with canceled set to true both opens the link
    // and hides the sheet, while one with canceled false leaves the sheet showing.
    if (notification.bottoms!![index].canceled)
        visible.value = false
}
