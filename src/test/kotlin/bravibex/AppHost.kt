package bravibex

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import bravibex.app.ThisApp
import androidx.test.core.app.ApplicationProvider
import bravibex.db.BraviBexDataBase
import bravibex.db.model.UsersRubikaEntity
import kotlinx.coroutines.runBlocking
import bravibex.util.downloader.app2.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasText
import bravibex.standin.StandInOlder
import bravibex.standin.StandInServer

/**
 * The host's part that Robolectric leaves out: a fresh process, the content provider the manifest
 * declares (androidx.startup's, which initialises WorkManager), the manifest's launcher activity
 * launched as Android does.
 */
object AppHost {
    const val STORAGE = "/storage/emulated/0"

    fun launch(): ActivityController<MainActivity> {
        newProcess()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "BraviBex.ir.androidx-startup")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("BraviBex.ir", MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * The older version's start (it has no launcher entry): the storage access its start checks
     * for, granted as on a phone where the user gave it, and the device's id that every phone has,
     * then BraviBex.ir.MainActivity launched. Its shared storage is where a phone has it,
     * /storage/emulated/0 (the code names paths there), on this machine (.ci/run makes the folder).
     * With granted = false the storage access is left out, as on a phone before the user gave it.
     */
    fun launchOlder(granted: Boolean = true, intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<BraviBex.ir.MainActivity> {
        newProcess()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowEnvironment.setExternalStorageDirectory(File(STORAGE).apply { mkdirs() }.toPath())
        ShadowEnvironment.addExternalDir(STORAGE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "standin0device01")
        if (granted) grantOlderStorage()
        intent.setClassName("BraviBex.ir", BraviBex.ir.MainActivity::class.java.name)
        return Robolectric.buildActivity(BraviBex.ir.MainActivity::class.java, intent).setup()
    }

    /** The storage access the older version's start checks for, given as the user gives it. */
    fun grantOlderStorage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /**
     * The older version's stored account before a launch (its prefs file, as its login stores it):
     * the stand-in's account on its first page, with the server addresses that the start before
     * the login stored from the (running) stand-in's main answer; or none.
     */
    fun signedInOlder(yes: Boolean) {
        val prefs = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("BraviBex", 0).edit()
        if (yes) {
            StandInOlder.apiUrls(System.getProperty("bravibex.server")!!).forEach { (key, url) -> prefs.putString(key, url) }
            prefs.putString("auth", "standin-auth-me").putString("profile_id", "me").commit()
        } else prefs.remove("auth").remove("profile_id").commit()
    }

    /** A phone's shared storage as new: what an earlier test wrote under /storage/emulated/0 goes. */
    fun clearStorage() {
        File(STORAGE).listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * The stored account before a launch: the stand-in's (as the login job stores it) or none.
     * The app's database outlives a test in this JVM, so each test says which it needs.
     */
    fun signedIn(yes: Boolean) = runBlocking {
        newProcess()
        val users = BraviBexDataBase.getInstance(ApplicationProvider.getApplicationContext()).userRubikaDao()
        users.deleteAll()
        if (yes) users.add(UsersRubikaEntity(auth = "standin-auth-me", userId = "u-me"))
    }

    /**
     * A new process on Android: singletons left by an earlier test in this JVM go: those that hold
     * its application (and so its data folder), the databases and the view-model factory's; the
     * loading flag is false again.
     */
    private fun newProcess() {
        for ((type, field) in listOf(BraviBexDataBase::class.java to "instance", AppDatabase::class.java to "INSTANCE",
                ViewModelProvider.AndroidViewModelFactory::class.java to "_instance")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // A new process starts with no request in flight.
        ThisApp.isLoading.value = false
        // Compose's main-thread dispatcher, which applies snapshot writes made outside composition,
        // lives once per JVM; a test's end resets the main looper and can drop its pending turn,
        // leaving it waiting for that turn ever after (later writes unseen): it asks again.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext) {}
    }

    /**
     * Runs the main looper, its clock a frame at a time, until the condition holds (the stand-in's
     * answers and the app's timers go on meanwhile on other threads); for the View version.
     */
    fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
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

    /** settle; then actions don't wait on endless spinners (images loading) until the next settle. */
    fun settleStill(rule: ComposeTestRule, condition: () -> Boolean) {
        settle(rule, condition = condition)
        rule.mainClock.autoAdvance = false
    }

    /** Nodes showing the text (or a part of it), the unmerged tree included. */
    fun count(rule: ComposeTestRule, text: String) =
        rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().size

    /** The start commands' screenshot: the activity's window drawn into target/screenshots/<name>.png. */
    fun screenshot(activity: android.app.Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        val out = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    /** A test's end: the stand-in stops and the server address it gave goes. */
    fun end(server: StandInServer) {
        server.stop()
        ThisApp.searchText.value = ""
        // Last: a state write left unapplied when the looper is reset stalls Compose in the next test.
        ShadowLooper.idleMainLooper()
    }

    /** Until the main call has answered (its default_api_url is in place). */
    fun settleStart(rule: ComposeTestRule) = settle(rule) { ThisApp.searchText.value.isNotEmpty() }
}
