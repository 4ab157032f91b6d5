/*
 * Shows a native reset dialog warning that all previously analyzed data will be erased and
 * analysis will start over. The confirm button hands the state and both view models to
 * ChartUnfollowClickListener.
 */
package bravibex.ui.sreens

import android.app.AlertDialog
import androidx.compose.runtime.MutableState
import dialogs.UnFollowClickListener
import bravibex.MainActivity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

class ConfirmDialogAction(
    private val activity: MainActivity,
    private val state: MutableState<Boolean>,
    private val pageViewModel: PageRubikaViewModel,
    private val chartViewModel: ChartUnfollowYabViewModel
) : () -> Unit {

    override fun invoke() {
        // AlertDialog must be built on an Activity context, which is why the MainActivity
        // reference is kept.
        val dialog = AlertDialog.Builder(activity)
        dialog.setTitle("بازنشانی")
        dialog.setMessage("با انجام این کار تمامی داده های تحلیل شده قبل پاک شده و زین پس اطلاعات از اول تحلیل میشود")
        dialog.setPositiveButton("تایید", ChartUnfollowClickListener(state, pageViewModel, chartViewModel))
        dialog.setNegativeButton("لغو", UnFollowClickListener(0))
        dialog.show()
    }
}
