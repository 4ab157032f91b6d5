/*
 * Forwards each platform back invocation straight to the wrapped no-argument function.
 */
package app.activity

import android.window.OnBackInvokedCallback

class BackInvokedCallbackAdapter(
    @JvmField val callback: () -> Unit
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        callback.invoke()
    }
}
