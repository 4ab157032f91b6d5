/*
 * Builds the download snackbar: a padded container in the RTL theme colour, the message drawn
 * through SnackbarRtlContent, and a button from DownloadButtonContent that navigates to downloads.
 */
package bravibex.ui.sreens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import bravibex.ui.theme.snackbarRtlContainer

/**
 * Snackbar with a button that opens the downloads screen.
 */
class SnackbarWithNav(
    private val navController: NavHostController
) : @Composable (SnackbarData) -> Unit {

    @Composable
    override fun invoke(data: SnackbarData) {
        // The action is a full Button instead of an action label, so tapping it navigates but
        // never calls dismiss or performAction on the data; the host keeps its own timing.
        Snackbar(
            modifier = Modifier.padding(12.dp),
            action = { DownloadButtonContent(navController)() },
            actionOnNewLine = false,
            containerColor = snackbarRtlContainer,
            content = { SnackbarRtlContent(data)() }
        )
    }
}
