/*
 * Draws a placeholder card for a bookmarked post that is still loading. It has a rounded frame
 * with a gradient border, a light grey box whose height comes from the screen width, and a thin
 * spinner in the middle. It holds no state and takes MainActivity only to read the screen width
 * through ActivityUtil.
 */
package bravibex.ui.components.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import bravibex.MainActivity
import bravibex.ui.components.page.diagonalGradientBorder
import bravibex.ui.theme.appGrey
import bravibex.util.ActivityUtil

/**
 * Each composition creates a new ActivityUtil to read the width, so the card height follows the
 * current screen width.
 */
@Composable
fun BookmarkedPostsItemLoadingView(mainActivity: MainActivity)
{
    Column(
        modifier = Modifier.padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    )
    {
        // The clip and the gradient border use the same 10dp shape, so the border follows the
        // clipped corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .diagonalGradientBorder(
                    colors = listOf(
                        Color(0xffF22476),
                        Color(0xffF54288),
                        Color(0xffF992B8)
                    ),
                    shape = RoundedCornerShape(10.dp),
                ),
            contentAlignment = Alignment.Center,
        )
        {
            // The height is a quarter of the screen width, so a 360dp-wide screen gives 90.dp.
            // Padding comes before background, so the grey fill sits 5dp inside the clipped area
            // and leaves a margin around it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(15.dp))
                    .height((ActivityUtil(mainActivity).getScreenWidthDp() / 4).dp)
                    .padding(5.dp)
                    .background(
                        shape = RoundedCornerShape(15.dp),
                        color = Color.LightGray
                    ),
                contentAlignment = Alignment.TopStart
            )
            {
                // This box fills the grey area so align(Center) centers the spinner, even though
                // contentAlignment is TopStart.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment =  Alignment.TopStart,)
                {
                    // No progress value is passed, so the spinner is indeterminate and keeps
                    // spinning until the composable leaves the screen.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = appGrey,
                        strokeWidth = 1.dp,
                    )
                }
            }
        }
    }
}
