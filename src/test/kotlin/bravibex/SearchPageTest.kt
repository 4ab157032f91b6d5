package bravibex

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import bravibex.app.ThisApp
import bravibex.db.BraviBexDataBase
import bravibex.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Search for a page from the bottom bar, and the page it opens. */
@RunWith(RobolectricTestRunner::class)
class SearchPageTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = StandInServer().start()

    private val db get() = BraviBexDataBase.getInstance(ApplicationProvider.getApplicationContext())

    /** The database outlives a test in this JVM: no history left by another test. */
    @Before
    fun noHistory() = runBlocking { db.searchHistoryDao().deleteAll() }

    @After
    fun tearDown() = AppHost.end(server)

    private fun count(text: String) = AppHost.count(rule, text)

    private fun settle(condition: () -> Boolean) = AppHost.settleStill(rule, condition)

    private fun history() = db.openHelper.readableDatabase.query("SELECT idPage FROM SearchHistoryEntity").use {
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
    }

    /** From the start, signed in: the search route, a phrase typed, until the travel page is among the results. */
    private fun searchFor(phrase: String) {
        settle { ThisApp.searchText.value.isNotEmpty() }
        rule.onNodeWithText("جستجو", useUnmergedTree = true).performClick()
        settle { count("جستجوگر صفحات") > 0 && rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        rule.onNode(hasSetTextAction()).performTextInput(phrase)
        settle { count("travel_pics") > 0 }
    }

    /** The page opened, its info in and the route's change over. */
    private fun settlePage(infoCalls: Int) = settle {
        server.calls.count { it == "getPageInfo" } == infoCalls && count("سفر به شهرهای ایران") > 0 &&
            rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty()
    }

    @Test
    fun searchShowsMatchesOrTheEmptyStateAndThePickGoesToHistory() {
        AppHost.signedIn(true)
        AppHost.launch().use {
            searchFor("travel")
            rule.onNodeWithText("travel_food", useUnmergedTree = true).assertExists()

            // The results stay until the answer for the new phrase, which has no match, empties them.
            rule.onNode(hasSetTextAction()).performTextReplacement("nothing_like_it")
            settle { count("پیجی با این مشخصات پیدا نشد") > 0 }
            assertEquals(0, count("travel_pics"))

            rule.onNode(hasSetTextAction()).performTextReplacement("pics")
            settle { count("travel_pics") > 0 }
            rule.onNodeWithText("travel_pics", useUnmergedTree = true).performClick()
            settlePage(1)
            settle { history().isNotEmpty() }
            assertEquals(listOf("travel"), history())

            // Back on search (the page's back arrow), the history lists the pick and opens it again.
            rule.onNode(hasClickAction() and hasContentDescription(""), useUnmergedTree = true).performClick()
            settle { count("تاریخچه") > 0 && count("travel_pics") == 1 }
            rule.onNodeWithText("travel_pics", useUnmergedTree = true).performClick()
            settlePage(2)
            assertEquals(2, server.calls.count { it == "getPageInfo" })
        }
    }

    @Test
    fun pageShowsItsInfoAndPostsLoadsMoreAtTheEndCopiesTheNameAndAHighlightOpensItsMedia() {
        AppHost.signedIn(true)
        AppHost.launch().use { controller ->
            searchFor("pics")
            rule.onNodeWithText("travel_pics", useUnmergedTree = true).performClick()
            settlePage(1)
            settle { server.calls.contains("getPagePosts") }
            for (text in listOf("عکس های سفر", "14", "فالوور ها", "h1", "h2")) {
                rule.onNodeWithText(text, useUnmergedTree = true).assertExists()
            }

            // The grid (the scroller without the highlights) holds the first ten, and asks for the rest at its end.
            val posts = rule.onNode(hasScrollToIndexAction() and !hasAnyDescendant(hasText("h1")))
            settle { runCatching { posts.performScrollToIndex(9) }.isSuccess }
            settle { server.calls.count { it == "getPagePosts" } == 2 }
            settle { runCatching { posts.performScrollToIndex(13) }.isSuccess }
            posts.performScrollToIndex(13)

            rule.onNodeWithText("عکس های سفر", useUnmergedTree = true).performClick()
            val clipboard = controller.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("عکس های سفر", clipboard.primaryClip!!.getItemAt(0).text)

            // A highlight's ring opens its media, which carries the page's link.
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("h1")), useUnmergedTree = true)[0].performClick()
            settle { count("https://rubika.ir/travel_pics") > 0 }
            rule.onNodeWithText("https://rubika.ir/travel_pics", useUnmergedTree = true).assertExists()
        }
    }
}
