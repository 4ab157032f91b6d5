/*
 * Suspending wrapper that only forwards to the view model's deleteAll.
 */
package bravibex.ui.components.home

import bravibex.db.viewmodel.UsersRubikaViewModel

suspend fun deleteAllPages(viewModel: UsersRubikaViewModel) {
    viewModel.deleteAll()
}
