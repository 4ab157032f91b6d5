/*
 * Shows a confirmation dialog whose visibility depends only on a MutableState flag owned by the
 * caller. The dialog is composed only while the flag is true, and every way of closing it (back
 * press, tapping outside, the dismiss button or the accept button) sets the flag to false. Only
 * the accept button runs the caller's job, and it does so before closing. The content is laid out
 * right-to-left inside a rounded card: a title, a caption, then a row of one or two equal-width
 * buttons.
 */
package bravibex.ui.components.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.buttonColor
import bravibex.ui.theme.surfaceColor
import bravibex.ui.theme.textColor

/**
 * When acceptLabel or dissmisLabel is null, the button shows a built-in label instead. When
 * hideDismiss is true, the dismiss button is removed, so the accept button is alone in the row and
 * takes the filled button colour.
 */
@Composable
fun DialogView(
    showDialogView: MutableState<Boolean>,
    job: () -> Unit,
    title: String,
    caption: String,
    acceptLabel: String? = null,
    dissmisLabel: String? = null,
    hideDismiss: Boolean = false
) {
    // Reading the flag here makes this composable recompose when the flag changes. Setting it to
    // false anywhere removes the Dialog, and the caller must set it to true again to show it.
    if (showDialogView.value)
        // The first argument is onDismissRequest, which the properties below let back press and
        // outside clicks trigger. With usePlatformDefaultWidth set to false, the width comes from
        // the content and its 15dp padding rather than from the platform's default dialog width.
        Dialog(
            { showDialogView.value = false }, DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(15.dp)
                    .background(Color.Transparent, RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Card (shape = RoundedCornerShape(15.dp)) {
                    // Forcing Rtl mirrors every start/end value inside the card, so the Row places
                    // the dismiss button on the right and the accept button on the left.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

                        Column(
                            Modifier
                                .wrapContentSize()
                                .background(surfaceColor, shape = RoundedCornerShape(15.dp))
                                .padding(top = 18.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Color.Unspecified lets the title take its colour from the
                            // surrounding text style or content colour, while the caption uses
                            // textColor explicitly.
                            Text(
                                title,
                                color = Color.Unspecified,
                                fontSize = intToSp(20),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(Modifier.height(31.dp))

                            Text(
                                caption,
                                modifier = Modifier.padding(end = 10.dp, bottom = 8.dp, start = 10.dp),
                                color = textColor,
                                fontSize = intToSp(14),
                                textAlign = TextAlign.Center,
                            )
                            Spacer(Modifier.height(50.dp))
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Each button has weight(1f), so two buttons split the row evenly,
                                // and a lone accept button takes all of it.
                                if (!hideDismiss) {
                                    // Dismissing only clears the flag and never calls job.
                                    Button(
                                        onClick = { showDialogView.value = false },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(buttonColor, RectangleShape)
                                            .padding(4.dp)
                                            .weight(1f),
                                        shape = RoundedCornerShape(0),
                                    ) {
                                        // This label text is drawn in surfaceColor on top of the
                                        // filled buttonColor background.
                                        Text(text  = dissmisLabel ?: "انصراف", color = surfaceColor, fontSize = intToSp(16))
                                    }
                                }
                                // job() runs before the flag is cleared, so if job throws, the
                                // flag stays true and the dialog stays open. Both the background
                                // and containerColor depend on hideDismiss: they are filled only
                                // when this is the single button and transparent otherwise, which
                                // leaves the dismiss button as the only filled one when both are
                                // shown.
                                Button(
                                    onClick = {
                                        job()
                                        showDialogView.value = false
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            if (hideDismiss) buttonColor else Color.Transparent,
                                            RectangleShape
                                        )
                                        .padding(4.dp)
                                        .weight(1f),
                                    shape = RoundedCornerShape(0),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = if (hideDismiss) buttonColor else Color.Transparent
                                    )
                                ) {
                                    // The accept label uses textColor rather than surfaceColor
                                    // because its background may be transparent.
                                    Text(acceptLabel ?: "تایید", color = textColor, fontSize = intToSp(16))
                                }
                            }

                        }
                    }
                }
            }
        }
}
