/*
 * When run, builds an OnBackPressedCallbackImpl from the stored activity and dispatcher and passes
 * it to activity.c.a.
 */
package app.activity

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallbackImpl
import androidx.activity.OnBackPressedDispatcher

class BackPressedRegistrationTask(
    @JvmField val activity: ComponentActivity,
    @JvmField val dispatcher: OnBackPressedDispatcher
) : Runnable {

    override fun run() {
        val observer = OnBackPressedCallbackImpl(activity, dispatcher)
        activity.c.a(observer)
    }
}
