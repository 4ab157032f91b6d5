package BraviBex.ir

import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import bravibex.AppHost
import bravibex.standin.StandInServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The older version's search tab: pages found, the history, a page's info and its media. */
@RunWith(RobolectricTestRunner::class)
class OlderSearchTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }

    @After
    fun end() = AppHost.end(server)


    private fun search(activity: MainActivity, phrase: String): ListView {
        AppHost.waitFor { "listPage" in server.calls }
        activity.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = 1
        activity.findViewById<EditText>(R.id.search_text_saerch)!!.setText(phrase)
        AppHost.waitFor { "searchPage" in server.calls && activity.findViewById<View>(R.id.search_progress_search_pages)!!.visibility == View.GONE }
        return activity.findViewById(R.id.search_list)!!
    }

    @Test
    fun aFoundPageGoesToTheHistoryAndOpensWithItsStory() {
        AppHost.signedInOlder(true)
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            val list = search(activity, "follower")
            assertEquals(6, list.adapter.count)
            val row = list.adapter.getView(0, null, list)
            assertEquals("follower_1", row.findViewById<TextView>(R.id.username)!!.text.toString())
            row.findViewById<View>(R.id.linear4)!!.performClick()
            assertTrue(activity.getSharedPreferences("BraviBex", 0).getString("history_search", "")!!.contains("\"id\":\"f1\""))
            val intent = shadowOf(activity).nextStartedActivity
            Robolectric.buildActivity(InfopageActivity::class.java, intent).setup().use { page ->
                assertEquals("follower_1", page.get().findViewById<TextView>(R.id.username)!!.text.toString())
                assertTrue(page.get().findViewById<View>(R.id.username)!!.isShown)
                val media = page.get().findViewById<GridView>(R.id.media)!!
                AppHost.waitFor { media.adapter.count == 1 }
                media.adapter.getView(0, null, media).findViewById<View>(R.id.back)!!.performClick()
                val story = server.data.pages.getValue("f1").story!!
                val file = File("${AppHost.STORAGE}/RubinoPro/${story}_1.png")
                AppHost.waitFor { file.exists() }
                assertTrue(file.readBytes().contentEquals(server.data.files.getValue("$story.png")))
            }
            // a second page in the history; an emptied search shows it first, as the tab does
            val again = search(activity, "follower")
            again.adapter.getView(1, null, again).findViewById<View>(R.id.linear4)!!.performClick()
            activity.findViewById<EditText>(R.id.search_text_saerch)!!.setText("")
            assertEquals("follower_2", list.adapter.getView(0, null, list).findViewById<TextView>(R.id.username)!!.text.toString())
        }
    }

    @Test
    fun aSearchWithNoPageSaysSo() {
        AppHost.signedInOlder(true)
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            search(activity, "zzzz")
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_not_result_for_search)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.search_list)!!.visibility)
        }
    }
}
