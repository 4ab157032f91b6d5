package bravibex

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.test.core.app.ApplicationProvider
import bravibex.app.ThisApp
import bravibex.db.BraviBexDataBase
import bravibex.db.model.SearchHistoryEntity
import bravibex.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The settings route, opened from the top bar's icon after the program's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = StandInServer()
    private val db get() = BraviBexDataBase.getInstance(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = AppHost.end(server)

    private fun count(text: String) = AppHost.count(rule, text)

    private fun openSettings() {
        AppHost.settleStart(rule)
        // Frames are advanced by AppHost.settle alone: the logged-out top bar animates without end.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithContentDescription("تنظیمات").performClick()
        // Until the route's cross-fade has ended and only the settings list scrolls.
        AppHost.settle(rule) { rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().size == 1 && count("نوع دانلودر") > 0 }
    }

    private fun history() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM SearchHistoryEntity")
        .use { it.moveToFirst(); it.getInt(0) }

    private fun click(text: String) {
        rule.mainClock.autoAdvance = true
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText(text).performClick()
    }

    @Test
    fun eachItemChangesWhatItNames() {
        server.start()
        AppHost.signedIn(true)
        runBlocking { db.searchHistoryDao().add(SearchHistoryEntity(idPage = "travel", username = "travel", profile = "", name = "Travel")) }
        AppHost.launch().use { controller ->
            val prefs = controller.get().getSharedPreferences("BraviBexData", 0)
            AppHost.settle(rule) { prefs.getString("pageRubikaId", null) == "me" }
            openSettings()

            click("دانلودر اپلیکیشن")
            assertEquals("app", prefs.getString("downloader-type", null))

            click("حذف تاریخچه جستجو")
            AppHost.settle(rule) { history() == 0 }
            assertEquals(0, history())

            click("چنل پشتیبان در روبیکا")
            assertEquals(server.data.channelUrl, shadowOf(controller.get()).nextStartedActivity.dataString)

            click("نظر دهی")
            AppHost.settle(rule) { count("مقدار بازخورد شما از اپلیکیشن") > 0 }
            assertTrue(count("مقدار بازخورد شما از اپلیکیشن") > 0)

            click("خروج از اکانت روبیکا")
            AppHost.settle(rule) { count("خروج از اکانت روبیکا") == 0 }
            assertTrue(runBlocking { db.userRubikaDao().getAll().isEmpty() })
            assertNull(prefs.getString("pageRubikaId", null))
            // The login-gated routes ask for login again.
            controller.get().onBackPressedDispatcher.onBackPressed()
            AppHost.settle(rule) { count("آنفالویاب") > 0 }
            rule.mainClock.autoAdvance = false
            rule.onNodeWithText("آنفالویاب", useUnmergedTree = true).performClick()
            AppHost.settle(rule) { count("با اکانت روبیکا وارد شوید") > 0 }
            assertTrue(count("با اکانت روبیکا وارد شوید") > 0)
        }
    }

    @Test
    fun deletingGalleryFilesRemovesOnlyTheDownloadFolder() {
        val mine = File("/storage/emulated/0/Download/BraviBex/post.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        val other = File("/storage/emulated/0/Download/other.txt").apply { writeText("y") }
        try {
            server.start()
            AppHost.signedIn(false)
            AppHost.launch().use {
                openSettings()
                click("حذف دانلود های داخل گالری")
                AppHost.settle(rule) { count("تایید") > 1 }
                rule.onNodeWithText("تایید").performClick()
                AppHost.settle(rule) { !mine.exists() }
                assertFalse(mine.exists())
                assertTrue(other.exists())
            }
        } finally {
            mine.delete(); other.delete()
        }
    }
}
