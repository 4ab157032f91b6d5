/*
 * Renders one search-history entry as a clickable row, with the username and the name stacked in
 * an end-aligned text column and a round profile picture at the end. Tapping the row runs
 * SearchedHistoryItemClickLambda, which sets the shared page state from the entry and navigates to
 * the page route. Glide loads the picture from a remembered source that reads the entry's profile
 * value.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import bravibex.db.model.SearchHistoryEntity
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.SubtitleColor

/**
 * A new click callback is built on every recomposition, while the image source is remembered per
 * entity.
 */
@Composable
fun SearchedHistoryItemListView(
    searchPage: SearchHistoryEntity,
    navController: NavHostController
) {
    // Clip is the outermost modifier, so the rounded 25-percent corners cover the whole width; the
    // 10 dp end padding comes before clickable, so that strip does not respond to taps.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(25))
            .fillMaxWidth()
            // Only the end padding of 10 is set.
            .padding(end = 10.dp)
            .clickable(role = Role.Button, onClick = SearchedHistoryItemClickLambda(searchPage, navController)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Row holding the texts and the profile picture
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight makes this column take only the width left after the unweighted spacer and
            // picture are measured: a 360 dp row leaves 360 − 10 − 65 = 285 dp, and the inner 10
            // dp padding leaves 275 dp for the text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp)
                    .weight(1f, true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // Both texts use 14 passed through intToSp, bold and end-aligned, so they line up
                // against the picture.
                Text(
                    searchPage.username,
                    color = Color.Black,
                    fontSize = intToSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The name is dimmed twice, by SubtitleColor and by a further 0.5 alpha, which
                // makes it fainter than that color alone.
                Text(
                    searchPage.name,
                    modifier = Modifier.alpha(0.5f),
                    color = SubtitleColor,
                    fontSize = intToSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }
            // This gap is one of the unweighted children, so its 10 dp is subtracted before the
            // text column receives its width.
            Spacer(modifier = Modifier.width(10.dp))
            // Recreate the image source when the entity changed
            val profileSource = remember(searchPage) { SearchedHistoryProfileLambda(searchPage) }
            // A 50-percent corner shape on a 65 dp square gives a circle, and Crop fills that
            // square by trimming the longer side of a non-square image.
            GlideImage(
                imageModel = profileSource,
                modifier = Modifier.size(65.dp).clip(RoundedCornerShape(50)),
                imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop),
                loading = ComposableSingletonsSearchedHistoryItemListViewKt.loadingContent,
                failure = ComposableSingletonsSearchedHistoryItemListViewKt.failureContent
            )
        }
    }
}
