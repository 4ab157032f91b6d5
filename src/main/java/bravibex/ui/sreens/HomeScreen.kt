/*
 * Composable home screen made of a padded, vertically centered lazy list with a single item. That
 * item shows the online and offline download boxes, and each box sits below a spacer whose height
 * is a fixed fraction of the screen height in dp.
 */
package bravibex.ui.sreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.components.home.DownloadBoxOfflineView
import bravibex.ui.components.home.DownloadBoxView
import bravibex.util.ActivityUtil

@Composable
fun HomeScreen(
    mainActivity: MainActivity, viewModelUser: UsersRubikaViewModel
) {
    LazyColumn(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.Center) {
        item {
            // A new ActivityUtil is built each time this item is composed, and the result is
            // discarded.
            ActivityUtil(mainActivity)
            val displayMetrics = mainActivity.resources.displayMetrics
            // Screen height in dp, used to scale the spacers
            val ff = displayMetrics.heightPixels / displayMetrics.density
            // For example, a screen 780dp tall gives 780 / 7.374545 ≈ 105.8dp above the online
            // box.
            Spacer(modifier = Modifier.height((ff.toDouble() / 7.374545).toFloat().dp))
            DownloadBoxView(mainActivity, viewModelUser)
            // On the same 780dp screen this gives 780 / 6.34545417 ≈ 122.9dp above the offline
            // box.
            Spacer(modifier = Modifier.height((ff.toDouble() / 6.34545417).toFloat().dp))
            DownloadBoxOfflineView()
        }
    }
}
