/*
 * Shows a full-width, accent-coloured box that acts entirely as a button and opens
 * RubikaFileManagerActivity. The Box gives the rounded clip and the background, and the Button
 * fills it with no padding and square corners so that the clip sets the outline. A Row inside
 * holds one fixed Persian label aligned to the end edge.
 */
package bravibex.ui.components.home

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.startActivity
import BraviBex.ir.R
import bravibex.RubikaFileManagerActivity
import bravibex.ui.theme.accentColor
import bravibex.ui.theme.contentColor

@Composable
fun DownloadBoxOfflineView() {

    // This context is captured by the click lambda to build the explicit Intent.
    val mContext = LocalContext.current

    // RoundedCornerShape(11) is 11 percent of the smaller side, and because clip comes first the
    // rectangular background is cut to those corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(11))
            .background(accentColor, RectangleShape)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        // A zero-dp corner shape keeps the Button from drawing its own outline inside the clipped
        // Box.
        Button(
            onClick = {
                val intent = Intent(mContext, RubikaFileManagerActivity::class.java)
                startActivity(mContext, intent, null)
            },
            modifier = Modifier
                .padding(0.dp)
                .fillMaxSize(),
            shape = RoundedCornerShape(0.dp),
            contentPadding = PaddingValues(0.dp),

            ) {

            // With Arrangement.End the label sits at the right edge in left-to-right layouts and
            // at the left edge in right-to-left ones.
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // The Font entry registers only the Normal weight, so ExtraBold is drawn from that
                // one face rather than from a separate bold file.
                Text(
                    text = "مشاهده فایل ها",
                    modifier = Modifier.padding(start = 10.dp),
                    color = contentColor,
                    fontFamily = FontFamily(Font(R.font.avama, FontWeight.Normal)),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )


            }
        }

    }

}
