/*
 * Shows a WebView's full-screen custom view by laying it over the activity's decor view, and
 * removes it when the page exits full screen.
 */
package bravibex.util

import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.activity.ComponentActivity

class ChromeClient(val activity: ComponentActivity) : WebChromeClient() {
    var customView: View? = null

    /**
     * If a view is already shown, that view is hidden and the new one is dropped; -1 means
     * MATCH_PARENT.
     */
    override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = paramView
        (activity.window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(-1, -1))
    }

    override fun onHideCustomView() {
        val decorView = activity.window.decorView as FrameLayout
        decorView.removeView(customView)
        customView = null
    }
}
