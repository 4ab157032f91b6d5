/*
 * Draws the snackbar message as text in the snackbarRtlContent theme colour.
 */
package bravibex.ui.sreens

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import bravibex.ui.theme.snackbarRtlContent

/**
 * Snackbar message text.
 */
class SnackbarRtlTextContent(
    private val data: SnackbarData
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The direction comes from the enclosing provider in SnackbarRtlContent, not from this
        // Text.
        Text(
            text = data.visuals.message,
            color = snackbarRtlContent
        )
    }
}
