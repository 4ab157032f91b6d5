package bravibex

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import bravibex.app.ThisApp
import bravibex.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A post's media from a link on the home route, and the stories and bookmarks of the services route. */
@RunWith(RobolectricTestRunner::class)
class MediaServicesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = StandInServer().start()

    @After
    fun tearDown() = AppHost.end(server)

    private fun count(text: String) = AppHost.count(rule, text)

    private fun settle(condition: () -> Boolean) = AppHost.settleStill(rule, condition)

    @Test
    fun linkIsRefusedUnlessItIsThePlatformsAndAValidOneShowsItsPost() {
        AppHost.signedIn(false)
        AppHost.launch().use {
            settle { ThisApp.searchText.value.isNotEmpty() }
            rule.onNode(hasSetTextAction()).performTextInput("http://rubika.ir/post/post5")
            rule.onNodeWithText("دانلود", useUnmergedTree = true).performClick()
            settle { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("لینک وارد شده معتبر نمیباشد", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("main"), server.calls.toList())

            // A video post: its preview holds a media3 player.
            rule.onNode(hasSetTextAction()).performTextReplacement("https://rubika.ir/post/post5")
            rule.onNodeWithText("دانلود", useUnmergedTree = true).performClick()
            settle { count("سفر شماره 5") > 0 }
            rule.onNodeWithText("سفر شماره 5", useUnmergedTree = true).assertExists()
            assertEquals("getRubinoMediaPublic", server.calls.last())
        }
    }

    @Test
    fun servicesShowStoriesAndBookmarksPageOnAndAStoryOpensItsMedia() {
        AppHost.signedIn(true)
        AppHost.launch().use {
            settle { ThisApp.searchText.value.isNotEmpty() }
            rule.onNodeWithText("سرویس ها", useUnmergedTree = true).performClick()
            settle {
                count("follower_2") > 0 && server.calls.contains("getBookmarkedPosts") && rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty()
            }
            rule.onNodeWithText("follower_1", useUnmergedTree = true).assertExists()

            // The bookmarks grid (the scroller without the stories' names) asks for the rest at its end.
            val bookmarks = rule.onNode(hasScrollToIndexAction() and !hasAnyDescendant(hasText("follower_1")))
            settle { runCatching { bookmarks.performScrollToIndex(9) }.isSuccess }
            settle { server.calls.count { it == "getBookmarkedPosts" } == 2 }
            settle { runCatching { bookmarks.performScrollToIndex(11) }.isSuccess }
            bookmarks.performScrollToIndex(11)

            // The first story's ring opens the story's media.
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("follower_1")), useUnmergedTree = true)[0].performClick()
            settle { count("استوری یک") > 0 }
            rule.onNodeWithText("استوری یک", useUnmergedTree = true).assertExists()
            assertTrue(server.calls.contains("getRubinoMedia"))
        }
    }
}
