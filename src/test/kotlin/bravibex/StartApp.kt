package bravibex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import bravibex.standin.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): runs the app in its host. Starts the stand-in server (which points
 * the app's server setting at itself), launches the manifest's launcher activity as Android does,
 * lets it settle, prints the texts on screen and writes target/screenshots/start.png.
 * Not a test of anything; surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = StandInServer().start()
        AppHost.launch().use { controller ->
            val activity = controller.get()
            AppHost.settleStart(rule)
            rule.waitForIdle()
            val roots = rule.onAllNodes(isRoot(), useUnmergedTree = true)
            for (i in 0 until roots.fetchSemanticsNodes().size) println(roots[i].printToString(Int.MAX_VALUE))
            AppHost.screenshot(activity, "start")
            println("server calls: ${server.calls}; toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        }
        ShadowLooper.idleMainLooper()
        server.stop()
    }
}
