package bravibex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bravibex.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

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
            val until = System.currentTimeMillis() + 20_000
            while ("main" !in server.calls && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            val view = activity.window.decorView
            printTexts(view)
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val out = File("target/screenshots/start-older.png").apply { parentFile!!.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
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
