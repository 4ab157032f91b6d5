/*
 * Acts as a no-argument callback for PageUpdateCoroutine that reloads the chart for id.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.db.viewmodel.ChartUnfollowYabViewModel

internal class ResetChartNestedLambda(
    private val followChartViewModel: ChartUnfollowYabViewModel,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        // The coroutine only constructs ResetChartNestedCoroutine, whose init does the reload.
        // Nothing waits for it.
        CoroutineScope(Dispatchers.IO).launch {
            ResetChartNestedCoroutine(followChartViewModel, id)
        }
    }
}
