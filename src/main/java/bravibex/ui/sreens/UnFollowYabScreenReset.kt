/*
 * Wraps resetState with both view models in a suspend CoroutineScope lambda, usable wherever a
 * coroutine block is expected.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel

fun unFollowYabScreenReset(
    pageRubikaViewModel: PageRubikaViewModel,
    unFollowYabScreenViewModel: ChartUnfollowYabViewModel
): suspend CoroutineScope.() -> Unit = {
    resetState(pageRubikaViewModel, unFollowYabScreenViewModel)
}
