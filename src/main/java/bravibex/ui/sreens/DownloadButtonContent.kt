package bravibex.ui.sreens

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Download button content (action inside snackbar).
 */
class DownloadButtonContent(
    private val navController: NavHostController
) : @Composable () -> Unit {

    // Clicking the button opens the "downloads" destination.
    @Composable
    override fun invoke() {
        // The action object is created on each recomposition; it only holds the controller, so
        // creating it again changes nothing.
        val onClick = DownloadsAction(navController)
        Button(onClick = onClick, content = { Text("نمایش") })
    }
}
