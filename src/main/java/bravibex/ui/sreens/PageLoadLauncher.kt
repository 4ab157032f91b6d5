/*
 * Loads the page for ThisApp.pageRubikaId off the main thread. When a page is found, it fills the
 * shared page and refresh time and starts analytics; when none is found, it clears the page and
 * its chart data.
 */
package bravibex.ui.sreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.app.ThisApp
import bravibex.db.viewmodel.PageRubikaViewModel

class PageLoadLauncher(private val viewModel: PageRubikaViewModel) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Default).launch {
            viewModel.findPage(ThisApp.pageRubikaId.value) {pageFind->
                if (pageFind != null) {
                    page.value = pageFind
                    // A missing refreshTime is stored as the text "null" rather than as a Kotlin
                    // null.
                    val timeRefresh = page.value?.refreshTime ?: "null"
                    refreshTime.value = timeRefresh
                    CoroutineScope(Dispatchers.Default).launch {
                        computeAnalytics()
                    }
                }else {
                    dataChartPage.value = null
                    page.value = null
                }
            }
        }
    }
}
