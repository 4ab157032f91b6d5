/*
 * Packages the DownloadBoxView call as a no-argument composable value, with both arguments
 * captured at construction.
 */
package bravibex.ui.components.home

import androidx.compose.runtime.Composable

import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel

/**
 * Re-runs DownloadBoxView with the same activity and view model.
 */
class DownloadBoxViewUpdate(
    private val  activity: MainActivity,
    private val  viewModel: UsersRubikaViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each invocation composes DownloadBoxView afresh with the captured pair.
        DownloadBoxView(
            activity,
            viewModel
        )
    }
}
