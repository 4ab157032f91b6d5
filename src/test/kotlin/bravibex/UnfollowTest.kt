package bravibex

import android.app.AlertDialog
import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import bravibex.app.ThisApp
import bravibex.converters.ListPageConverter
import bravibex.db.BraviBexDataBase
import bravibex.model.SaveByteArray
import bravibex.sqllite.helper.PageUnfollowYabDBHelper
import bravibex.standin.StandInServer
import bravibex.ui.sreens.dataChartPage
import bravibex.ui.sreens.followersList
import bravibex.ui.sreens.followingsList
import bravibex.ui.sreens.informationPage
import bravibex.ui.sreens.isDataLoaded
import bravibex.ui.sreens.listAnalytics
import bravibex.ui.sreens.nextId
import bravibex.ui.sreens.page
import bravibex.ui.sreens.refreshInfoMyPage
import bravibex.ui.sreens.startEserver
import bravibex.ui.sreens.startGetFollower
import bravibex.ui.sreens.startGetFollowing
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The unfollow checker from the bottom bar, logged in, against the stand-in's followers and followings. */
@RunWith(RobolectricTestRunner::class)
class UnfollowTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = StandInServer()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The screen's state lives in its file, as in a new process.
        refreshInfoMyPage.value = true
        page.value = null
        dataChartPage.value = null
        informationPage.value = null
        startGetFollower.value = false
        startGetFollowing.value = false
        isDataLoaded = false
        startEserver = false
        nextId.value = null
        followersList.value = emptyList()
        followingsList.value = emptyList()
        listAnalytics.clear()
        server.start()
        AppHost.signedIn(true)
    }

    @After
    fun tearDown() {
        ShadowLooper.idleMainLooper()
        server.stop()
        ThisApp.searchText.value = ""
    }

    @Test
    fun firstRunStoresTheBaseNextRunListsWhoLeftAndUnfollowReachesTheServer() {
        AppHost.launch().use {
            firstRun()
            assertEquals(listOf("f1", "f2", "f3", "f4", "f5", "f6"), stored("followers_base"))
            assertEquals(listOf("f1", "f2", "f3", "x1", "x2"), stored("followings_base"))
            assertEquals(listOf("me"), chartPages())

            // f1 leaves; the refresh lists it as unfollowed and keeps the base.
            server.data.pages.getValue("me").followers.remove("f1")
            refresh()
            AppHost.settle(rule) { stored("followers").size == 5 && rule.count("فالوور ها") > 0 }
            assertEquals(listOf("f1", "f2", "f3", "f4", "f5", "f6"), stored("followers_base"))
            assertEquals(listOf("me"), chartPages())
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("کسانی که تازه آنفالو کرده اند"))
            rule.onNodeWithText("کسانی که تازه آنفالو کرده اند").performClick()
            AppHost.settle(rule) { rule.count("follower_1") > 0 }
            assertEquals(0, rule.count("follower_2"))

            // Unfollowing it from the list takes it out of the stand-in's followings.
            rule.onNodeWithText("follower_1").performClick()
            AppHost.settle(rule) { rule.count("آنفالو کردن") > 0 }
            rule.onNodeWithText("آنفالو کردن").performClick()
            AppHost.settle(rule) { "f1" !in server.data.pages.getValue("me").followings }
            assertEquals(listOf("f2", "f3", "x1", "x2"), server.data.pages.getValue("me").followings)
        }
    }

    @Test
    fun above15000FollowersTheStartWarnsAndOnlyItsStartButtonFetches() {
        val me = server.data.pages.getValue("me")
        for (i in 1..14995) server.data.pages["g$i"] = server.data.Page("g$i", "g_$i", "g $i", "").also { me.followers += it.id }
        AppHost.launch().use {
            openUnfollow()
            rule.onNodeWithText("شروع دریافت").performClick()
            warning().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            AppHost.settle(rule, 1_000) { false }
            assertEquals(0, rule.count("درحال دریافت فالوور های پیج شما"))
            assertFalse(server.calls.contains("getPageFollowers"))

            rule.onNodeWithText("شروع دریافت").performClick()
            warning().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppHost.settle(rule) { server.calls.contains("getPageFollowers") && rule.count("درحال دریافت فالوور های پیج شما") > 0 }
            assertTrue(server.calls.contains("getPageFollowers"))
            // Its cancel ends the fetch (a long one here); the start button comes back.
            rule.mainClock.autoAdvance = false // while the progress indicator turns
            rule.onNodeWithText("انصراف").performClick()
            AppHost.settle(rule) { rule.count("شروع دریافت") > 0 }
            assertEquals(0, rule.count("درحال دریافت فالوور های پیج شما"))
        }
    }

    @Test
    fun aServerErrorWhileFetchingLeavesTheStoredListsAsTheyWere() {
        AppHost.launch().use {
            firstRun()
            server.data.pages.getValue("me").followers.remove("f1")
            refresh()
            // The refresh's followers come (the third call); its followings then fail.
            AppHost.settle(rule) {
                (server.calls.count { it == "getPageFollowers" } == 3).also { if (it) server.failing += "getPageFollowers" }
            }
            AppHost.settle(rule) { ShadowToast.getTextOfLatestToast() == "خطای سرور" }
            assertEquals("خطای سرور", ShadowToast.getTextOfLatestToast())
            rule.onNodeWithText("انصراف").performClick()
            AppHost.settle(rule) { rule.count("فالوور ها") > 0 }
            assertEquals(listOf("f1", "f2", "f3", "f4", "f5", "f6"), stored("followers"))
            assertEquals(listOf("f1", "f2", "f3", "f4", "f5", "f6"), stored("followers_base"))
        }
    }

    private fun firstRun() {
        openUnfollow()
        rule.onNodeWithText("شروع دریافت").performClick()
        AppHost.settle(rule) { rule.count("فالوور ها") > 0 }
    }

    private fun warning(): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(shadowOf(dialog).message.contains("بیش از 15 هزار"))
        return dialog
    }

    private fun refresh() {
        rule.onNode(hasContentDescription("") and hasClickAction(), useUnmergedTree = true).performClick()
        AppHost.settle(rule) { rule.count("تازه سازی") > 0 }
        rule.onNodeWithText("تازه سازی").performClick()
    }

    private fun openUnfollow() {
        AppHost.settle(rule) { server.calls.contains("getAllPagesAccount") && ThisApp.pageRubikaId.value == "me" }
        rule.onNodeWithText("آنفالویاب", useUnmergedTree = true).performClick()
        AppHost.settle(rule) { rule.count("شروع دریافت") > 0 }
    }

    /** A list column of the stored page, as the raw pageManagement.db helper keeps it. */
    private fun stored(column: String): List<String> = PageUnfollowYabDBHelper(app).use { helper ->
        helper.readableDatabase.rawQuery("SELECT $column FROM pages_unfollowyab WHERE pageId = ?", arrayOf("me")).use { c ->
            if (!c.moveToFirst()) emptyList()
            else ListPageConverter.decompressPages(Gson().fromJson(c.getString(0), SaveByteArray::class.java).bytes).map { it.id }
        }
    }

    /** The pages that have a chart row (ChartUnfollowYabEntity). */
    private fun chartPages(): List<String> =
        BraviBexDataBase.getInstance(app).openHelper.readableDatabase.query("SELECT idPage FROM ChartUnfollowYabEntity").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    private fun ComposeTestRule.count(text: String) =
        onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size
}
