/*
 * Dialog confirm handler: starts deleting all pages on an IO coroutine, then hides the dialog.
 */
package bravibex.ui.components.home

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import bravibex.db.viewmodel.UsersRubikaViewModel

class ClearPagesAction(
    private val viewModel: UsersRubikaViewModel,
    private val dialogVisible:MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            deleteAllPages(viewModel = viewModel)

        }
        // Runs as soon as launch returns, without waiting for the deletion to finish.
        dialogVisible.value = false
    }
}
