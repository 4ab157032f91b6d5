/*
 * Click handler that navigates the given controller to the appSetting route.
 */
package bravibex.ui.components.home

import androidx.navigation.NavHostController

internal class OpenAppSettings(
    private val navController: NavHostController
) : Function0 <Unit>{
    override fun invoke()= navController.navigate("appSetting")

}
