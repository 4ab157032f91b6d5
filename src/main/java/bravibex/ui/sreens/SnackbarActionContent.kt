package bravibex.ui.sreens

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import bravibex.ui.theme.snackbarContent

/**
 * The notification snackbar's action button: shows the action label, and a tap hides the snackbar,
 * keeps the label in textState and performs the action.
 */
class SnackbarActionContent(
    private val visible: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val data: SnackbarData
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TextButton(onClick = {
            visible.value = false
            textState.value = data.visuals.actionLabel ?: ""
            data.performAction()
        }) {
            Text(text = data.visuals.actionLabel ?: "", color = snackbarContent)
        }
    }
}
