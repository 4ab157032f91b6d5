/*
 * Draws a snackbar's message as plain text in the theme's snackbarContent colour, with no icons.
 */
package bravibex.ui.sreens

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import bravibex.ui.theme.snackbarContent

/**
 * Snackbar message content — فقط متن، بدون آیکن‌ها.
 */
class SnackbarMessageContent(
    private val data: SnackbarData
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only visuals.message is read; the action label and duration are not used here.
        Text(
            text = data.visuals.message,
            color = snackbarContent
        )
    }
}
