/*
 * Reloads the page for ThisApp.pageRubikaId on a background coroutine and stores whatever findPage
 * returns, null included. It leaves refresh time and analytics untouched.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.app.ThisApp
import bravibex.db.viewmodel.PageRubikaViewModel

class PageRefreshLauncher(private val viewModel: PageRubikaViewModel) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Default).launch {
            viewModel.findPage(ThisApp.pageRubikaId.value) { result ->
                page.value = result
            }
        }
    }
}
