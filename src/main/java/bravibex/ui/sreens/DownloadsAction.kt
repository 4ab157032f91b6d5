/*
 * Wraps a single navigation to the downloads route as a plain click action that can be passed
 * where a `() -> Unit` is expected.
 */
package bravibex.ui.sreens

import androidx.navigation.NavHostController

/**
 * Navigates to "downloads".
 */
class DownloadsAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("downloads")
    }
}
