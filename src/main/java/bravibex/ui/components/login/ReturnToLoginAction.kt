package bravibex.ui.components.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import bravibex.LoginRubikaActivity

/**
 * بازگشت به LoginRubikaActivity و بستن Activity فعلی.
 */
internal class ReturnToLoginAction(
    private val context: Context
) : () -> Unit {

    /**
     * Precondition: context must be an Activity, otherwise the cast throws ClassCastException
     * before any navigation happens.
     */
    override fun invoke() {
        val activity = context as Activity
        // Start the login screen before finishing this one, so the task never passes through a
        // state with neither Activity.
        activity.startActivity(Intent(context, LoginRubikaActivity::class.java))
        activity.finish()
    }

}
