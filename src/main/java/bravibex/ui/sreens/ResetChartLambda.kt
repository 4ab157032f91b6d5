/*
 * Acts as a no-argument callback, passed to PageRubikaViewModel.add, that reloads the chart for
 * id.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.db.viewmodel.ChartUnfollowYabViewModel

internal class ResetChartLambda(
    private val followChartViewModel: ChartUnfollowYabViewModel,
    private val id: String
) : () -> Unit {

    override fun invoke() {
        // Each call starts a new IO coroutine that nobody waits on. Building ResetChartCoroutine
        // is the whole job, because its constructor does the work.
        CoroutineScope(Dispatchers.IO).launch {
            ResetChartCoroutine(followChartViewModel, id)
        }
    }
}
