/*
 * Hosts snackbars from the shared notificationAddDownload state and draws each one with
 * SnackbarWithNav, so its button opens downloads.
 */
package bravibex.ui.sreens

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * SnackbarHost with RTL content that navigates to "downloads" screen.
 */
class SnackbarHostWithNav(
    private val navController: NavHostController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Unlike SnackbarHostContent, no visibility flag gates these snackbars; each one queued is
        // drawn.
        SnackbarHost(
            hostState = notificationAddDownload,
            snackbar = { SnackbarWithNav(navController)(it) }
        )
    }
}
