/*
 * Draws a full-width button on a row filled with BackgroundColor. The button sets startGetFollower
 * straight away only when both counts in informationPage are small. Otherwise it first shows a
 * platform AlertDialog built on the activity, whose two buttons are handled by
 * UnFollowClickListener.
 */
package bravibex.ui.sreens

import android.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import dialogs.UnFollowClickListener
import bravibex.MainActivity
import bravibex.ui.theme.BackgroundColor

class FollowLimitButtonCard(private val activity: MainActivity) {
    @Composable
    fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().background(color = BackgroundColor, shape = RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            // Both follower and following must be null or at most 15000 to skip the dialog.
            // Follower 12000 with following 20000 passes the first check, fails the second and
            // falls through to the dialog. Follower 20000 goes straight to the dialog.
            Button(
                onClick = {
                    val info = informationPage.value!!
                    val follower = info.follower
                    if (follower == null || follower.toInt() <= 15000) {
                        // The following count is read from informationPage again, not from info.
                        val following = informationPage.value!!.following
                        if (following == null || following.toInt() <= 15000) {
                            // Returning from the click lambda here keeps the dialog below from
                            // being built.
                            startGetFollower.value = true
                            return@Button
                        }
                    }

                    // More than 15000 followers or followings: warn before fetching
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("توجه")
                    builder.setMessage("تعداد فالوور یا فالووینگ های شما بیش از 15 هزار میباشد\n ممکن هست بعد دریافت لیست فالوور ها و فالویینگ ها و تحلیل آنها با کندی مواجه شوید، شکیبا باشید")
                    builder.setPositiveButton("شروع دریافت", UnFollowClickListener(1))
                    builder.setNegativeButton("انصراف", UnFollowClickListener(2))
                    builder.show()
                },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsUnFollowYabScreenKt5.buttonContent
            )
        }
    }
}
