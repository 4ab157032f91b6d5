package BraviBex.ir

import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.ListView
import bravibex.AppHost
import bravibex.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The older version's settings, help and permission screens, from its MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }

    @After
    fun end() = AppHost.end(server)

    /** Runs the main looper (real time passing, for timers and the stand-in) until the activity starts another. */
    private fun started(activity: android.app.Activity, ms: Long = 10_000): Intent? {
        val until = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun settingsDeletesTheFilesClearsTheHistoryRatesOpensTheChannelAndAsksForAccess() {
        val folder = File("${AppHost.STORAGE}/RubinoPro").apply { mkdirs() }
        File(folder, "p1_1.png").writeText("png")
        File(folder, "saved.list").writeText("[]")
        AppHost.launchOlder().use { controller ->
            val main = controller.get()
            val prefs = main.getSharedPreferences("BraviBex", 0)
            AppHost.waitFor { prefs.contains("url_api_service") }
            prefs.edit().putString("history_search", "[]").commit()
            main.findViewById<View>(R.id.setting_ic)!!.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(SettingActivity::class.java.name, intent.component!!.className)
            Robolectric.buildActivity(SettingActivity::class.java, intent).setup().use { settings ->
                val activity = settings.get()
                activity.findViewById<View>(R.id.setting1)!!.performClick()
                assertEquals(listOf("saved.list"), folder.list()!!.toList())
                activity.findViewById<View>(R.id.setting2)!!.performClick()
                assertFalse(prefs.contains("history_search"))
                activity.findViewById<View>(R.id.setting3)!!.performClick()
                assertEquals("bazaar://details?id=BraviBex.ir", shadowOf(activity).nextStartedActivity.dataString)
                activity.findViewById<View>(R.id.setting4)!!.performClick()
                val channel = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, channel.action)
                assertEquals(server.data.channelUrl, channel.dataString)
            }
            // The all-files access taken back: settings hands over to PermissionActivity.
            shadowOf(main.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), main.packageName, AppOpsManager.MODE_ERRORED)
            Robolectric.buildActivity(SettingActivity::class.java, intent).setup().use { settings ->
                assertEquals(PermissionActivity::class.java.name, shadowOf(settings.get()).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun helpListsItsAnswersAndARowOpensItsText() {
        AppHost.launchOlder().use { controller ->
            val main = controller.get()
            main.findViewById<View>(R.id.home_text_go_help)!!.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(HelpActivity::class.java.name, intent.component!!.className)
            Robolectric.buildActivity(HelpActivity::class.java, intent).setup().use { help ->
                val list = help.get().findViewById<ListView>(R.id.list_help)!!
                ShadowLooper.idleMainLooper()
                assertEquals(7, list.adapter.count)
                val row = list.getChildAt(0)
                val text = row.findViewById<View>(R.id.text)!!
                assertEquals(View.GONE, text.visibility)
                row.findViewById<View>(R.id.body)!!.performClick()
                assertEquals(View.VISIBLE, text.visibility)
            }
        }
    }

    @Test
    fun withoutStorageAccessTheStartOpensPermissionWhichWaitsForItThenOpensMain() {
        AppHost.launchOlder(granted = false).use { controller ->
            val main = controller.get()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(PermissionActivity::class.java.name, intent.component!!.className)
            assertTrue(main.isFinishing)
            Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().use { permission ->
                val activity = permission.get()
                assertNull(started(activity, 3_000))
                AppHost.grantOlderStorage()
                assertEquals(MainActivity::class.java.name, started(activity)!!.component!!.className)
                assertTrue(activity.isFinishing)
            }
        }
    }
}
