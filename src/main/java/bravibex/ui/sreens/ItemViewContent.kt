/*
 * Composable wrapper that hands the title, subtitle, items and navigation controller unchanged to
 * ItemView.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
 fun ItemViewContent(
    title: String,
    subtitle: String,
    items: List<Any>,
    navController: NavHostController
) {

    ItemView(title, subtitle, items, navController)

}
