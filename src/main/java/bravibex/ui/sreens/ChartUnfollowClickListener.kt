/*
 * Dialog click handler that passes its chart visibility flag and both view models to
 * ConfirmDeleteAction and invokes it. The clicked button index is never checked, so every button
 * of the dialog triggers the action.
 */
package bravibex.ui.sreens

import android.content.DialogInterface
import androidx.compose.runtime.MutableState
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel
import bravibex.viewmodel.RewardedVideoViewModel

class ChartUnfollowClickListener(
    val chartShowState: MutableState<Boolean>,
    val pageViewModel: PageRubikaViewModel,
    val chartUnfollowViewModel: ChartUnfollowYabViewModel,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        RewardedVideoViewModel().apply { }
        ConfirmDeleteAction(
            chartShowState, pageViewModel, chartUnfollowViewModel
        ).invoke()
    }
}
