/*
 * Renders the services route. Each composition first writes the three hoisted flags and the shared
 * app-bar values held in ThisApp. It then picks the body from the view model's login check:
 * ServicesScreen when logged in, otherwise a help view with a fixed message.
 */
package bravibex.ui.sreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.components.login.HelpLoginView

/**
 * Displays either ServicesScreen (if logged in)
 * or a help/login explanation view.
 */
class LoginOrServicesContent(
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val thirdState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val activity: MainActivity,
    private val viewModel: UsersRubikaViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // ----------------------------
        // Set hoisted state flags
        // ----------------------------
        assignFlagState(firstState, false)
        assignToggleState(secondState, true)
        assignBoolState(thirdState, true)

        // Update the app bar state for this page
        ThisApp.selectedPage.value = null
        // The page is cleared to null while the item gets a fixed label, so the bar marks this
        // route by its item rather than by a page.
        ThisApp.selectedItem.value = "سرویس ها"
        // ResetOnClickBar does nothing, so on this page any earlier bar click handler is replaced
        // by a no-op.
        ThisApp.onClickBarValue.value = ResetOnClickBar

        // ----------------------------
        // Render ServicesScreen if logged in
        // ----------------------------
        if (viewModel.isLogin()) {
            // isLogin() is read during composition, so the choice between the two views is made
            // again on each recomposition.
            ServicesScreen(navController, activity, viewModel)
        } else {
            // The message is passed as a literal, and no login callback is given from here.
            HelpLoginView(
                "برای دسترسی به استوری های دنبال کنندگان خود یا ذخیره پست های ذخیره شده با اکانت روبیکا وارد شوید"
            )
        }
    }
}
