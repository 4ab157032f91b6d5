/*
 * Shows a snackbar in the given scope with the shared mainResponse notification text and title,
 * using empty strings when there is no notification, and does not wait for it to close.
 */
package bravibex.ui.sreens

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun MainServerCallSnackbarLauncher(
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    coroutineScope.launch() {
        snackbarHostState.showSnackbar(
            message = mainResponse.notification?.snack_text ?: "",
            actionLabel = mainResponse.notification?.snack_title ?: ""
        )
    }
}
