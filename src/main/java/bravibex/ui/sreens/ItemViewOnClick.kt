/*
 * Builds a click handler that sets RubikaApp.listState to the given items, or to an empty list for
 * null, then navigates to showUnfollowYabData.
 */
package bravibex.ui.sreens

import androidx.navigation.NavHostController
import bravibex.app.RubikaApp

fun itemViewOnClick(navController: NavHostController,items: List<Any>?): () -> Unit {

    return {
        if (items == null) {

            RubikaApp.listState.value= emptyList()
        } else {

            RubikaApp.listState.value=items
        }
        navController.navigate("showUnfollowYabData")
    }
}
