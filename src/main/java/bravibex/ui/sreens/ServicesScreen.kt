/*
 * Composable services screen with a full-size column that has 16dp padding and places its children
 * at the top, centered horizontally. The stories view sits above the bookmarked posts view. Both
 * get the same navigation controller, activity and user view model, so any navigation they start
 * uses one controller.
 */
package bravibex.ui.sreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.components.bookmark.BookmarkedPostsView
import bravibex.ui.components.page.StoriesView

@Composable
fun ServicesScreen(
    navController: NavHostController,
    mainActivity: MainActivity,
    viewModelUser: UsersRubikaViewModel
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StoriesView(navController, mainActivity, viewModelUser)
        // This gap is a fixed 50dp, unlike the home screen spacers, which scale with the screen
        // height.
        Spacer(modifier = Modifier.height(50.dp))
        BookmarkedPostsView(navController, mainActivity, viewModelUser)
    }
}
