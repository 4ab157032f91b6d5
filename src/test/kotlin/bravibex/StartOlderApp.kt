package bravibex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bravibex.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command's second form (README): runs the older View version in its host as StartApp
 * runs the Compose one. Starts the stand-in server, launches BraviBex.ir.MainActivity with the
 * storage access its start checks for, lets it settle, prints the texts on screen and writes
 * target/screenshots/start-older.png. Not a test of anything; surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartOlderApp {
    @Test
    fun start() {
        val server = StandInServer().start()
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            AppHost.waitFor { "main" in server.calls }
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            printTexts(activity.window.decorView)
            AppHost.screenshot(activity, "start-older")
            println("server calls: ${server.calls}; toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        }
        ShadowLooper.idleMainLooper()
        server.stop()
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
