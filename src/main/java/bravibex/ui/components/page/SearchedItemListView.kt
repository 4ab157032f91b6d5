/*
 * Renders one search result as a tappable row, with the page's username and name stacked on the
 * left and its profile picture on the right. A tap does three things. It stores the page in search
 * history through the activity's SearchHistoryViewModel on a background coroutine. It then puts
 * the page into the shared PageView.pageState. Finally it navigates to the "showPageRubika" route.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.app.PageView
import bravibex.db.model.SearchHistoryEntity
import bravibex.db.viewmodel.SearchHistoryViewModel
import bravibex.model.response.methods.SearchPage
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.textColor

/**
 * Takes the page to display, the activity used to look up the history ViewModel, and the
 * controller used for navigation on tap.
 */
@Composable
fun SearchedItemListView(
    searchPage: SearchPage,
    mainActivity: MainActivity,
    navController: NavHostController
) {
    // The clip is applied before clickable, so the press indication is drawn inside the corners,
    // which are rounded at 25 percent of the shorter side; the end padding sits inside the
    // clickable area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(25))
            .fillMaxWidth()
            .padding(end = 10.dp)
            .clickable(role =  Role.Button) {
                // The provider is keyed to the activity, so every row and every tap gets the same
                // SearchHistoryViewModel instance, which lives as long as the activity.
                val viewModel =
                    ViewModelProvider(mainActivity)[SearchHistoryViewModel::class]

                // launch returns at once, so the insert runs on the IO pool while the click
                // handler goes on to navigate without waiting. The scope is not tied to this
                // composable, so leaving the screen does not cancel the write.
                CoroutineScope(Dispatchers.IO).launch {
                    // Only id, name, username and profile are copied from the page into the
                    // history entry.
                    viewModel.add(
                        SearchHistoryEntity(
                            idPage = searchPage.id,
                            name = searchPage.name,
                            username = searchPage.username,
                            profile = searchPage.profile,
                        )
                    )
                }

                // The selected page is written to shared state before navigate is called, so the
                // value is set by the time the new route is entered.
                PageView.pageState.value = searchPage
                // The route string must match a destination registered on navController, or
                // navigate fails.
                navController.navigate("showPageRubika")
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // End arrangement pushes the text column and image to the right edge of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the texts whatever width is left after the 10dp spacer and 65dp
            // image, so long names wrap instead of pushing the image out.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    searchPage.username,
                    color = Color.Black,
                    fontSize = intToSp(14), fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )

                Spacer(modifier = Modifier.height(10.dp))

                // The display name is drawn at half opacity in the theme text colour, while the
                // username above uses solid black.
                Text(
                    modifier = Modifier.alpha(.5f),
                    text = searchPage.name,
                    color = textColor,
                    fontSize = intToSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // A 50 percent corner radius on a 65dp square turns the picture into a circle; loading
            // shows a centred spinner and a failed load shows a warning icon.
            GlideImage(
                modifier = Modifier
                    .size(65.dp)
                    .clip(RoundedCornerShape(50)),
                imageModel = {
                    searchPage.profile
                },
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                ),
                loading = {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                },
                failure = {
                    Icon(
                        Icons.Default.Warning,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            )
        }
    }
}
