package BraviBex.ir

import android.view.View
import bravibex.AppHost
import bravibex.standin.StandInServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older View version's start, as its start command launches it. */
@RunWith(RobolectricTestRunner::class)
class OlderStartTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }

    @After
    fun end() = AppHost.end(server)

    @Test
    fun startShowsTheDownloaderTabAndTheBottomBarAndStoresTheMainAnswer() {
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            val prefs = activity.getSharedPreferences("BraviBex", 0)
            AppHost.waitFor { prefs.contains("url_api_service") }
            assertEquals(listOf("main"), server.calls)
            assertEquals("${server.url}/api/generation4/service.php", prefs.getString("url_api_service", ""))
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.line_home)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.line_download)!!.visibility)
            val bar = activity.findViewById<BottomNavigationView>(R.id.navigation)!!
            assertEquals(5, bar.menu.size())
            assertTrue(bar.menu.findItem(3).isChecked)
            assertTrue(!activity.isFinishing)
        }
    }
}
