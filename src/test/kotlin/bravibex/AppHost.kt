package bravibex

import android.content.Intent
import androidx.startup.InitializationProvider
import bravibex.app.ThisApp
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import androidx.compose.ui.test.junit4.ComposeTestRule

/**
 * The host's part that Robolectric leaves out: it creates the content provider the manifest
 * declares (androidx.startup's, which initialises WorkManager) and launches the manifest's
 * launcher activity as Android does.
 */
object AppHost {
    fun launch(): ActivityController<MainActivity> {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "BraviBex.ir.androidx-startup")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("BraviBex.ir", MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * Runs the main looper and Compose's clock, a frame at a time, until the condition holds
     * (work on other threads goes on meanwhile).
     */
    fun settle(rule: ComposeTestRule, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            rule.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Until the main call has answered (its default_api_url is in place). */
    fun settleStart(rule: ComposeTestRule) = settle(rule) { ThisApp.searchText.value.isNotEmpty() }
}
