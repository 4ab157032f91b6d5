package bravibex

import android.content.Intent
import androidx.startup.InitializationProvider
import bravibex.app.ThisApp
import androidx.test.core.app.ApplicationProvider
import bravibex.db.BraviBexDataBase
import bravibex.db.model.UsersRubikaEntity
import kotlinx.coroutines.runBlocking
import bravibex.util.downloader.app2.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import androidx.compose.ui.test.junit4.ComposeTestRule

/**
 * The host's part that Robolectric leaves out: a fresh process, the content provider the manifest
 * declares (androidx.startup's, which initialises WorkManager), the manifest's launcher activity
 * launched as Android does.
 */
object AppHost {
    fun launch(): ActivityController<MainActivity> {
        // A new process on Android: database singletons left by an earlier run in this JVM go.
        for ((type, field) in listOf(BraviBexDataBase::class.java to "instance", AppDatabase::class.java to "INSTANCE")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "BraviBex.ir.androidx-startup")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("BraviBex.ir", MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * The stored account before a launch: the stand-in's (as the login job stores it) or none.
     * The app's database outlives a test in this JVM, so each test says which it needs.
     */
    fun signedIn(yes: Boolean) = runBlocking {
        val users = BraviBexDataBase.getInstance(ApplicationProvider.getApplicationContext()).userRubikaDao()
        users.deleteAll()
        if (yes) users.add(UsersRubikaEntity(auth = "standin-auth-me", userId = "u-me"))
    }

    /**
     * Runs the main looper and Compose's clock, a frame at a time, until the condition holds
     * (work on other threads goes on meanwhile).
     */
    fun settle(rule: ComposeTestRule, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        // Frames are advanced here, so a finder doesn't wait on endless animations (the loading dialog's).
        rule.mainClock.autoAdvance = false
        val until = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            rule.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
        rule.mainClock.autoAdvance = true
    }

    /** Until the main call has answered (its default_api_url is in place). */
    fun settleStart(rule: ComposeTestRule) = settle(rule) { ThisApp.searchText.value.isNotEmpty() }
}
