/*
 * Connects the given SnackbarHostState to SnackbarContent, so each snackbar shown through that
 * state is drawn with the shared visibility and text flags.
 */
package bravibex.ui.sreens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Snackbar host content lambda.
 */
class SnackbarHostContent(
    private val hostState: SnackbarHostState,
    private val visible: MutableState<Boolean>,
    private val textState: MutableState<String>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A new SnackbarContent is built for each data item and holds no state of its own.
        SnackbarHost(
            hostState = hostState,
            snackbar = { SnackbarContent(visible, textState)(it) }
        )
    }
}
