/*
 * Shows a modal bottom sheet telling the user that connecting to the server failed, with a looping
 * Lottie animation, a bold heading, a checklist of things to verify, and two equal buttons side by
 * side. The sheet opens straight to full height and has no drag handle. Dismissing it calls
 * finishAffinity, which finishes this activity and those below it in the same task. The retry
 * button starts a new MainActivity and finishes the current one, while the other button passes the
 * Context to ActivityUtil.openSupport. The Context is cast to Activity on both the dismiss and
 * retry paths, so a non-Activity Context would throw ClassCastException there.
 */
package bravibex.ui.components.home

import BraviBex.ir.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import bravibex.MainActivity
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.ColorBlack
import bravibex.ui.theme.ColorBlue
import bravibex.ui.theme.ColorGreen
import bravibex.ui.theme.ColorOffWhite
import bravibex.ui.theme.ColorTransparent
import bravibex.util.ActivityUtil

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are marked
 * experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IsNotConnectedServer(context: Context) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop, so it is either fully shown
    // or dismissed.
    ModalBottomSheet(
        // Dismissing the sheet closes the whole app
        onDismissRequest = { (context as Activity).finishAffinity() },
        containerColor = ColorOffWhite,
        shape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .background(color = ColorTransparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Gives the top of the sheet 35dp of space below its rounded corners.
            Spacer(modifier = Modifier.height(35.dp))

            // The composition loads asynchronously, so it is null at first and LottieAnimation
            // draws nothing until it arrives; remember keeps the loaded result across
            // recompositions.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.not_connect)
            )

            // Loops for as long as the sheet is shown, and clipToCompositionBounds false lets the
            // drawing extend past the composition's own bounds.
            LottieAnimation(
                composition,
                modifier = Modifier.fillMaxWidth().height(75.dp).padding(50.dp),
                isPlaying = true,
                iterations = LottieConstants.IterateForever,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                clipToCompositionBounds = false,
            )
            // Together with the next spacer, this leaves a 51dp gap below the animation.
            Spacer(modifier = Modifier.height(35.dp))
            Spacer(modifier = Modifier.height(16.dp))
            // The heading is bolder (W700) and more opaque (0.8) than the checklist, and fills the
            // width so that TextAlign.Center centres each of its two lines.
            Text(
                text = "در هنگام اتصال به سرور خطایی رخ داد\nموارد زیر را بررسی کنید و مجدد امتحان کنید",
                modifier = Modifier
                    .alpha(0.8f)
                    .padding(
                        PaddingValues(
                            start = 12.dp,
                            top = 0.dp,
                            end = 12.dp,
                            bottom = 0.dp
                        )
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = ColorBlack,
                fontSize = intToSp(14),
                fontWeight = FontWeight.W700,
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The checklist has no fillMaxWidth, so its block is only as wide as its longest line
            // and the Column centres it; TextAlign.Right then aligns the shorter lines to the
            // right edge within that block.
            Text(
                text = "اتصال مناسب به اینترنت -\n" +
                        "کیفیت اتصال به اینترنت -\n" +
                        "خاموش بودن وی پی ان -\n" +
                        "در صورت چند تلاش ناموفق \n" +
                        "به کانال پشتیبانی مراجعه کنید -",
                modifier = Modifier
                    .alpha(0.7f)
                    .padding(
                        PaddingValues(
                            start = 12.dp,
                            top = 0.dp,
                            end = 12.dp,
                            bottom = 0.dp
                        )
                    ),
                textAlign = TextAlign.Right,
                color = ColorBlack,
                fontSize = intToSp(14),
                fontWeight = FontWeight.W500,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The 20dp side padding applies to the row as a whole, and the two buttons share the
            // width that remains.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        PaddingValues(
                            start = 20.dp,
                            top = 0.dp,
                            end = 20.dp,
                            bottom = 0.dp
                        )
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Applying clip before background makes the blue fill follow the 25dp rounded
                // shape, and weight(1f) on both buttons gives them equal halves of the width left
                // after the 15dp spacer.
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(25.dp))
                        .fillMaxWidth()
                        .weight(1f)
                        .background(ColorBlue)
                        .padding(vertical = 10.dp)
                        .clickable {
                            // Restart the main screen to retry the connection
                            context.startActivity(
                                Intent(
                                    context,
                                    MainActivity::class.java
                                )
                            )
                            (context as Activity).finish()
                        },
                    text = "امتحان مجدد",
                    textAlign = TextAlign.Center,
                    color = ColorOffWhite,
                    fontSize = intToSp(12),
                )
                // Leaves a fixed 15dp gap between the two buttons; it is not weighted, so it does
                // not grow.
                Spacer(modifier = Modifier.size(15.dp))
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(25.dp))
                        .fillMaxWidth()
                        .weight(1f)
                        .background(ColorGreen)
                        .padding(vertical = 10.dp)
                        .clickable {
                            // A new ActivityUtil is built with the same Context on each tap, and
                            // nothing here hides the sheet, so it stays open after support is
                            // opened.
                            ActivityUtil(context).openSupport()
                        },
                    text = "کانال پشتیبانی",
                    textAlign = TextAlign.Center,
                    color = ColorOffWhite,
                    fontSize = intToSp(12),
                )
            }
            // Leaves 60dp of space at the bottom of the sheet.
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}
