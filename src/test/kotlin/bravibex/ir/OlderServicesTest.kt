package BraviBex.ir

import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import bravibex.AppHost
import bravibex.standin.StandInServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The older version's services tab: the followed pages' stories and the saved posts, page by page. */
@RunWith(RobolectricTestRunner::class)
class OlderServicesTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }

    @After
    fun end() = AppHost.end(server)


    @Suppress("UNCHECKED_CAST")
    @Test
    fun storiesOpenTheirPostAndSavedPostsLoadTheNextPageAtTheEnd() {
        val account = server.data.accounts.getValue("standin-auth-me")
        repeat(20) { account.bookmarks.add(server.data.addPost("cook", "دستور بیشتر $it")) }
        AppHost.signedInOlder(true)
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            AppHost.waitFor { "listPage" in server.calls }
            activity.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = 2
            val stories = activity.findViewById<RecyclerView>(R.id.story_list)!!
            val grid = activity.findViewById<GridView>(R.id.media)!!
            AppHost.waitFor { stories.adapter != null && grid.adapter != null }
            assertEquals(2, stories.adapter!!.itemCount)
            assertEquals(20, grid.adapter.count)
            // The end of the saved posts asks for the next page.
            grid.adapter.getView(19, null, grid)
            AppHost.waitFor { grid.adapter.count == 32 }
            assertEquals(32, grid.adapter.count)
            // A followed page's story opens as a post.
            val adapter = stories.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val holder = adapter.createViewHolder(stories, 0).also { adapter.bindViewHolder(it, 0) }
            holder.itemView.findViewById<View>(R.id.linear4)!!.performClick()
            AppHost.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
            assertEquals("getStories", server.calls.last())
            assertEquals(server.data.pages.getValue("f1").story, (activity.result as Map<String, Any>)["id"])
        }
    }
}
