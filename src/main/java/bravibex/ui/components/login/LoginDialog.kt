/*
 * Shows a full-width modal prompt that sends the user to LoginRubikaActivity. A remembered local
 * flag decides whether the dialog is composed, and each recomposition copies that flag into the
 * caller's showLoginDialog so the caller can see whether the dialog is showing. A back press or a
 * tap outside runs onConfirm and clears the caller's flag. The button starts the login activity,
 * finishes the hosting activity and clears the local flag. The title, description and button label
 * fall back to built-in Persian texts when null.
 */
package bravibex.ui.components.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.content.ContextCompat
import bravibex.LoginRubikaActivity
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.background
import bravibex.ui.theme.greyText
import bravibex.ui.theme.splashScreen

@Composable
fun LoginDialog(showLoginDialog: MutableState<Boolean>, title: String? = null, description: String? = null,buttonText: String? = null, onConfirm: () -> Unit = {}) {
    val context = LocalContext.current
    // The flag starts true and survives recomposition, so the dialog shows on first composition;
    // only the button's click handler sets it to false.
    val showDialogState = remember { mutableStateOf(true) }
    // This write runs during composition, so on every recomposition the caller's value is
    // overwritten with the local flag rather than the reverse.
    showLoginDialog.value = showDialogState.value

    if (showDialogState.value) {
        // Both dismiss properties are true, so onDismissRequest fires on back press and on a tap
        // outside. With usePlatformDefaultWidth false, the content's own modifiers set the dialog
        // width instead of the platform default.
        Dialog(
            onDismissRequest = {
                onConfirm()
                showLoginDialog.value = false
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false // برای تغییر عرض دیالوگ
            )
        ) {
            // Padding is applied before the background, so the red fill is drawn inside the 15dp
            // margin, behind the card.
            Column(
                modifier = Modifier.padding(15.dp).background(Color.Red, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Card(shape = RoundedCornerShape(15.dp)) {
                    // Forces right-to-left layout for everything in the card, whatever the device
                    // locale, so the Persian texts and their alignment read correctly.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        // The background comes before the top padding, so the 18dp gap above the
                        // title also gets the rounded background colour.
                        Column(
                            modifier = Modifier.wrapContentSize()
                                .background(background, RoundedCornerShape(15.dp))
                                .padding(top = 18.dp).fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // When the caller passes no title, the default label is shown.
                            Text(
                                text = title ?: "ورود از طریق روبیکا",
                                color = Color.Black,
                                fontSize = intToSp(20),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,

                                )
                            Spacer(modifier = Modifier.height(31.dp))

                            // The default text is a short heading line, a blank line, then four
                            // feature lines, all centred; the bottom padding adds space before the
                            // spacer.
                            Text(
                                text = description?:  "  بعد از ورود به امکانات زیر دست پیدا می کنید\n\n" +
                                        "آنفالویاب حرفه ای برای پیج شما\n" +
                                        "امکان دانلود پست های ذخیره شده پیج شما\n" +
                                        "دانلود مستقیم استوری های دنبال کننده های شما\n" +
                                        "دانلود با سرعت بسیار بالاتر",

                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 0.dp,
                                    end = 16.dp,
                                    bottom = 16.dp
                                ), color = greyText,
                                fontSize = intToSp(16),
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(45.dp))

                            // The context is cast to Activity, so this dialog must be composed
                            // directly inside an Activity or the click throws. Finishing the host
                            // after starting the login activity removes it from the back stack.
                            Button(
                                onClick = {
                                    val intent = Intent(context, LoginRubikaActivity::class.java)
                                    ContextCompat.startActivity(context, intent, null)
                                    val activity = context as Activity
                                    activity.finish()
                                    showDialogState.value = false
                                },
                                modifier = Modifier.fillMaxWidth().background(
                                    splashScreen,
                                    RectangleShape
                                ).padding(4.dp),
                                shape = RoundedCornerShape(0)
                            ) {
                                // With no buttonText given, the button shows the same default text
                                // as the title.
                                Text(text = buttonText ?: "ورود از طریق روبیکا", fontSize = intToSp(16))
                            }
                        }
                    }
                }
            }
        }
    }
}
