/*
 * Draws a login help panel with no state of its own. At the top is the caller's caption, centered
 * and bold. Below it sits a flat, rounded card that holds two fixed Persian help texts, followed
 * by whatever HelpLoginViewComposables.helpContentLambda emits into the same card.
 */
package bravibex.ui.components.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.textColor

@Composable
fun HelpLoginView(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // BoxWithConstraints exposes maxWidth, which is the width left after the 20dp horizontal
        // padding, so the caption can be sized relative to the real available space.
        BoxWithConstraints(contentAlignment = Alignment.Center) {
            // Let the title overflow the available width slightly
            val boxMaxWidth = maxWidth + 24.dp 
            // With wrapContentWidth(unbounded = true), the inner width() can go past the parent's
            // max constraint, and the text is centered over the slot. For example, a maxWidth of
            // 300dp gives a 324dp text that sticks out 12dp on each side.
            Text(
                text = text,
                modifier = Modifier.wrapContentWidth(unbounded = true)
                    .width(boxMaxWidth),
                color = textColor,
                fontSize = intToSp(16),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The inner column fills the height left below the caption, so the card is centered
        // vertically in that area.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(
                shape = RoundedCornerShape(10.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp
                ),
            ) {
                // This help text is hard-coded rather than taken from the text parameter.
                Text("۱. روی گزینه‌ی درخواست کد که در پایین صفحه نقش بسته است، بزنید ٬ ۲. شمارتان را وارد کنید ٬ ۳. کد ارسال شده را وارد کنید.",
                    modifier = Modifier.padding(8.dp),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    fontSize = intToSp(14)
                )
                Text("اگر کد را دریافت نکردین\n\n- از چند دقیقه دیگر دوباره امتحان کنید\n- از طریق یک شبکه‌ی پایدار امتحان کنید\n- تحریم‌های وارده باعث شده است تا دریافت کد پیامکی غیر ممکن شده است، راهکارهایی در حال تست است",
                    modifier = Modifier.padding(8.dp),
                    fontSize = intToSp(14),
                    color = textColor,
                    textAlign = TextAlign.Center)
                // Here this is the card's column scope, so anything emitted goes below the two
                // texts inside the card.
                HelpLoginViewComposables.helpContentLambda(this)
            }
        }
    }

}
