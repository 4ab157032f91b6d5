/*
 * Draws one snackbar for the host's current data, with a padded, themed container, an inline
 * action and the message text, but only while the visible flag is true.
 */
package bravibex.ui.sreens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import bravibex.ui.theme.snackbarContainer

/**
 * Shows a Snackbar for the given data only while [visible] is true.
 */
class SnackbarContent(
    private val visible: MutableState<Boolean>,
    private val textState: MutableState<String>
) : @Composable (SnackbarData) -> Unit {

    @Composable
    override fun invoke(data: SnackbarData) {
        // When hidden, nothing is drawn for this data, though the host still holds it until it is
        // dismissed.
        if (!visible.value) return

        // With actionOnNewLine set to false, the action stays on the same row as the message.
        Snackbar(
            modifier = Modifier.padding(12.dp),
            action = { SnackbarActionContent(visible, textState, data)() },
            actionOnNewLine = false,
            containerColor = snackbarContainer,
            content = { SnackbarMessageContent(data)() }
        )
    }
}
