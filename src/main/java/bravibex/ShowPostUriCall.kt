package bravibex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import bravibex.db.viewmodel.OfflineDownloadsViewModel

/**
 * Composable wrapper that forwards its stored arguments to the activity's ShowPostUri.
 */
class ShowPostUriCall(
    private val activity: RubikaFileManagerActivity,
    private val visibilityState: MutableState<Boolean>,
    private val label : String,
    private val content : Any,
    private val viewModel : OfflineDownloadsViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The argument order differs from the constructor's order, so keep the two in sync when
        // editing.
        activity.ShowPostUri(visibilityState, label, content, viewModel)
    }
}
