/*
 * Wraps a snackbar's message text in a right-to-left layout direction before drawing it with
 * SnackbarRtlTextContent.
 */
package bravibex.ui.sreens

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Snackbar content with RTL direction.
 */
class SnackbarRtlContent(
    private val data: SnackbarData
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val direction = LayoutDirection.Rtl
        // The provider affects only the content inside this block, so the text lays out
        // right-to-left even where the caller's direction differs.
        CompositionLocalProvider(LocalLayoutDirection provides direction) {
            SnackbarRtlTextContent(data)()
        }
    }
}
