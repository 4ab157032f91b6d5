package bravibex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bravibex.app.ThisApp
import bravibex.model.NotificationInApp
import bravibex.model.response.ServerJob
import bravibex.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The program's start: MainActivity against the stand-in, the main screen's routes, and what the server's answer does. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = StandInServer()

    @After
    fun tearDown() = AppHost.end(server)

    private fun notification(type: String, show: String = "direct") = NotificationInApp(
        null, 10, true, null, null, null, 8, 8, 8, 8, 8, 8, 8, 8,
        "پیام سرور", "متن پیام سرور", "000000", "000000", "FFFFFF", 16, 14, type, show, "نمایش", "پیام تازه"
    )

    @Test
    fun startAppliesTheServerAnswerAndTheBottomBarReachesEachRoute() {
        server.data.notification = notification("dialog")
        server.start()
        AppHost.signedIn(false)
        AppHost.launch().use { controller ->
            AppHost.settle(rule) { AppHost.count(rule, "متن پیام سرور") > 0 }
            assertEquals(server.url + "/api", ThisApp.searchText.value)
            val prefs = controller.get().getSharedPreferences("BraviBexData", 0)
            assertEquals("standin-token", prefs.getString("TOKEN_USER_SERVER", null))
            rule.onNodeWithText("متن پیام سرور").assertExists()
            rule.onNodeWithText("https://rubika.ir/").assertExists()

            // Logged out, the login-gated routes ask for login; downloads lists the download tabs.
            for ((item, text) in listOf(
                "جستجو" to "برای جستوجوی پیج های روبینو و دانلود پست و استوری آنها با اکانت روبیکا وارد شوید",
                "آنفالویاب" to "برای دسترسی به بخش آنفالویاب و آنالیز حرفه ای پیج خود با اکانت روبیکا وارد شوید",
                "سرویس ها" to "برای دسترسی به استوری های دنبال کنندگان خود یا ذخیره پست های ذخیره شده با اکانت روبیکا وارد شوید",
                "دانلود ها" to "/storage/emulated/0/Download/BraviBex/",
                "دانلودر" to "https://rubika.ir/",
            )) {
                rule.onNodeWithText(item, useUnmergedTree = true).performClick()
                AppHost.settle(rule) { AppHost.count(rule, text) > 0 }
                assertTrue(item, AppHost.count(rule, text) > 0)
            }
        }
    }

    @Test
    fun aSnackbarNotificationShowsFromItsActionAndStays() {
        server.data.notification = notification("dialog", "snack")
        server.start()
        AppHost.launch().use {
            AppHost.settle(rule) { AppHost.count(rule, "نمایش") > 0 }
            rule.onNodeWithText("نمایش").performClick()
            AppHost.settle(rule) { AppHost.count(rule, "متن پیام سرور") > 0 }
            rule.onNodeWithText("متن پیام سرور").assertExists()
        }
    }

    @Test
    fun aSheetNotificationShowsItsCaptionOnce() {
        server.data.notification = notification("sheet")
        server.start()
        AppHost.launch().use {
            AppHost.settle(rule) { AppHost.count(rule, "متن پیام سرور") > 0 }
            assertEquals(1, AppHost.count(rule, "متن پیام سرور"))
        }
    }

    @Test
    fun serverDownShowsTheNotConnectedSheetWhoseRetryRestarts() {
        System.setProperty("bravibex.server", "http://127.0.0.1:9")
        AppHost.launch().use { controller ->
            AppHost.settle(rule) { AppHost.count(rule, "امتحان مجدد") > 0 }
            rule.onNodeWithText("امتحان مجدد").performClick()
            val restart = shadowOf(controller.get()).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            assertTrue(controller.get().isFinishing)
        }
    }

    @Test
    fun serverExitAndJobsAreCarriedOut() {
        server.data.toast = "پیام کوتاه سرور"
        server.data.exit = true
        server.start()
        AppHost.launch().use { controller ->
            AppHost.settle(rule) { controller.get().isFinishing }
            assertTrue(controller.get().isFinishing)
            assertEquals("پیام کوتاه سرور", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun loggedInStartSelectsThePageAndCarriesOutTheServersJob() {
        AppHost.signedIn(true)
        server.data.job = ServerJob(toast = "پیام کار سرور")
        server.start()
        AppHost.launch().use { controller ->
            AppHost.settle(rule) { server.calls.contains("getAllPagesAccount") && ThisApp.pageRubikaId.value == "me" }
            AppHost.settle(rule) { ShadowToast.getTextOfLatestToast() == "پیام کار سرور" }
            assertEquals("me", controller.get().getSharedPreferences("BraviBexData", 0).getString("pageRubikaId", null))
            assertEquals("پیام کار سرور", ShadowToast.getTextOfLatestToast())
        }
    }

}
