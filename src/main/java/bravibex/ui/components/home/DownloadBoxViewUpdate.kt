@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bravibex.ui.components.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import kotlin.jvm.functions.Function2

import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel

/**
 * Re-runs DownloadBoxView with the same activity, view model and flags.
 */
class DownloadBoxViewUpdate(
    private val  activity: MainActivity,
    private val  viewModel: UsersRubikaViewModel,
    private val  i: Int,
) : Function2<Composer?, Int?, Unit> {
    /**
     * Setting the low bit of i forces DownloadBoxView to recompose rather than skip, and
     * updateChangedFlags adjusts the stored flags before they are reused.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int?
    ) {
        // The Composer passed in is forwarded, but p2 is ignored and the flags stored in i are
        // used instead.
        DownloadBoxView(
            activity,
            viewModel,
            p1,
            updateChangedFlags(i or 1)
        )
    }
}
