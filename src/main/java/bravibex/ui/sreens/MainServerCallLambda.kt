/*
 * Captures the arguments MainServerCall needs and, when invoked from a composition, calls it with
 * them.
 */
package bravibex.ui.sreens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.viewmodel.MainApiViewModel

// Recomposes MainServerCall with the captured arguments
internal class MainServerCallLambda(
    val mainApiViewModel: MainApiViewModel,
    val activity: MainActivity,
    val snackbarHostState: SnackbarHostState,
    val usersViewModel: UsersRubikaViewModel,
    val changed: Int
) {
    @Composable
    operator fun invoke() {
        val hostState = snackbarHostState
        val data = usersViewModel
        // Arguments go in a fixed order: API view model, activity, snackbar host, then users view
        // model.
        MainServerCall(mainApiViewModel, activity, hostState, data)
    }
}
