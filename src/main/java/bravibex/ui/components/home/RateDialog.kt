/*
 * Shows a feedback dialog with a five-star rating bar, and on a five-star submit opens the app's
 * review page in a store app, using the web store page if that launch throws. The dialog runs in
 * one of two modes. With no showState, it opens by a random roll. With a caller's showState, it
 * follows that state and writes its own open flag back into it. clickDial is the one shared close
 * path: it clears the local flag and copies it to the caller. RatingBar only reports star taps,
 * and RateDialog keeps the chosen rating in state remembered inside the dialog content.
 */
package bravibex.ui.components.home

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.net.toUri
import kotlin.ranges.IntRange
import bravibex.app.InfoApp
import bravibex.config.AppConfig
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.primaryRed
import bravibex.ui.theme.white
import bravibex.util.ActivityUtil

@Composable
fun RateDialog(showState: MutableState<Boolean>? = null) {
    val context = LocalContext.current

    val activityUtil = ActivityUtil(context)

    val showDialogLocal = remember {
        mutableStateOf(false)
    }

    // Sets the local flag to false first and then copies it, so the caller's state always receives
    // false. Both outside dismissal and the submit button close through here.
    fun clickDial() {
        showDialogLocal.value = false
        showState?.let {
            showState.value = showDialogLocal.value
        }
    }
    if (showState == null) {
        // Rolls 0..n with n from "rate-count" (default 20), so the dialog opens with chance 1 in
        // n+1, about 1 in 21 by default. The roll runs once, when this function enters composition. A
        // negative stored value gives an empty range, and random() then throws.
        remember {
            if (IntRange(
                    0,
                    activityUtil.dataPreferences.getInt(
                        "rate-count",
                        20
                    )
                ).random() == 0
            )
                showDialogLocal.value = true
        }
    } else {
        // A true from the caller latches the local flag. The next line then writes the local flag
        // back, so while the dialog is open a caller that sets false is reset to true on
        // recomposition. Only clickDial closes it.
        if (showState.value) {
            showDialogLocal.value = true
        }
        showState.value = showDialogLocal.value
    }

    if (showDialogLocal.value) {
        Dialog(
            onDismissRequest = { clickDial() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            Column(
                modifier = Modifier
                    .background(
                        white,
                        RoundedCornerShape(20.dp)
                    )
                    .padding(15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "مقدار بازخورد شما از اپلیکیشن",
                    fontSize = intToSp(15),
                    color = primaryRed
                )
                Spacer(modifier = Modifier.size(10.dp))
                // This state lives inside the Dialog content, so the rating starts at 0 each time
                // the dialog opens again.
                val ratingState = remember { mutableIntStateOf(0) }
                RatingBar(ratingState.intValue) {
                   ratingState.intValue = it
                }
                Spacer(modifier = Modifier.size(15.dp))
                // Dims the button to 0.4 while no star is chosen, together with enabled on the
                // button, which blocks taps until a rating exists.
                val buttonModifire = Modifier
                    .alpha(if (ratingState.intValue == 0) 0.4f else 1f)
                    .fillMaxWidth()
                Button(
                    onClick = {
                        clickDial()
                        if (ratingState.intValue == 5) {
                            // Runs only in caller-controlled mode. It stores 40, so a later
                            // random-mode roll opens the dialog with chance 1 in 41 instead of 1
                            // in 21.
                            showState?.let {
                                activityUtil.dataPreferences.edit {
                                    putInt("rate-count", 40)
                                }
                            }
                            // An ordinal other than 0 or 1 launches nothing and throws nothing.
                            // The web fallback is then skipped, but the toast below still shows.
                            try {
                                // store the app build was published on: 0 = Bazaar, 1 = Myket
                                when (InfoApp.storeName.ordinal) {
                                    0 -> {
                                        // Setting the package limits the intent to that one store
                                        // app. If it isn't installed, startActivity throws
                                        // ActivityNotFoundException, which the catch below
                                        // handles.
                                        val intent = Intent(Intent.ACTION_EDIT)
                                        intent.data = "bazaar://details?id=${AppConfig.getAppPackageName()}".toUri()
                                        intent.setPackage("com.farsitel.bazaar")
                                        ContextCompat.startActivity(context, intent, null)
                                    }
                                    1 -> {
                                        val intent = Intent()
                                        intent.action = Intent.ACTION_VIEW
                                        intent.data = "myket://comment?id=${AppConfig.getAppPackageName()}".toUri()
                                        ContextCompat.startActivity(context, intent, null)
                                    }
                                    else -> {}
                                }
                            } catch (e: Exception) {
                                // This launch sits outside any try, so if no app can open the web
                                // link, the exception leaves onClick.
                                val link = "https://play.google.com/store/apps/details?id=${AppConfig.getAppPackageName()}"
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = link.toUri()
                                ContextCompat.startActivity(context, intent, null)
                            }
                            // Shown after every five-star submit, whichever branch ran.
                            Toast
                                .makeText(
                                    context,
                                    "مجدد ثبت کنید",
                                    Toast.LENGTH_LONG
                                )
                                .show()
                        }
                    },
                    enabled = ratingState.intValue != 0,
                    modifier = buttonModifire,
                    shape = RoundedCornerShape(
                        bottomStart = 20.dp,
                        bottomEnd = 20.dp,
                        topStart = 0.dp,
                        topEnd = 0.dp
                    ),
                    content = {
                        Text("ثبت بازخورد کاربر", fontSize = intToSp(13))
                    },
                )
            }
        }
    }
}

@Composable
fun RatingBar(
    rating: Int,
    count: Int = 5,
    onRatingChanged: (Int) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Stars are numbered from 1, so tapping star i reports i. For example, with rating 3 and
        // count 5, stars 1 to 3 are filled and 4 and 5 are outlined. A count below 1 gives an
        // empty row, and a rating of 0 leaves every star outlined.
        for (i in 1..count) {
            IconButton(onClick = { onRatingChanged(i) }) {
                Icon(
                    imageVector = if (i <= rating) Icons.Filled.Star else Icons.Filled.StarBorder,
                    contentDescription = "",
                    tint = primaryRed
                )
            }
        }
    }
}
