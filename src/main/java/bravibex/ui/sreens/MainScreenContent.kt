package bravibex.ui.sreens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.provides
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

/**
 * Snackbar hosts of the main screen, laid out right-to-left.
 */
class MainScreenContent(
    private val hostState: SnackbarHostState,
    private val visible: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val navController: NavHostController
) : @Composable () -> Unit {

    /**
     * Two hosts are drawn in sequence, so the one from the passed state and the one for download
     * notifications can each show a snackbar independently.
     */
    @Composable
    override fun invoke() {
        // Each host gets its own right-to-left provider; removing one leaves that host in the
        // inherited direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            SnackbarHostContent(hostState, visible, textState)()
        }
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            SnackbarHostWithNav(navController)()
        }
    }
}
