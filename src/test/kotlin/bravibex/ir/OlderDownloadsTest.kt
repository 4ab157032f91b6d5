package BraviBex.ir

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import bravibex.AppHost
import bravibex.standin.StandInServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.util.concurrent.TimeUnit

/** The older version's downloads tab (bottom bar item 0): the record .list2 and the files it names. */
@RunWith(RobolectricTestRunner::class)
class OlderDownloadsTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }
    private val record = File("${AppHost.STORAGE}/BraviBex/.list2")
    private val online = "${AppHost.STORAGE}/RubinoPro/p1_1.png"
    private val offline = "${AppHost.STORAGE}/RubinoPro/cache7.png"

    @After
    fun end() = AppHost.end(server)

    /** The record and files as the link download (_SaveDownload after DownloadTask) and RubikaActivity's copy write them. */
    private fun saveDownloads() {
        for (path in listOf(online, offline)) File(path).apply { parentFile!!.mkdirs() }.outputStream()
            .use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val post = """{"id":"p1","type":"post","mime":"image","file":"$online","file_cover":"${server.url}/media/p1.png",
            "title":"page1","multi":false,"file_list":[{"mime":"image","file":"${server.url}/media/p1.png"}],"like":"12",
            "views":"120","username":"page1","caption":"a caption","profile":"${server.url}/media/page1.png","base64":""}"""
        record.apply { parentFile!!.mkdirs() }.writeText("""{"online":[{"option":$post,"url":"$online","mime":"image",
            "type":"post","id":0.0}],"count_online":0.0,"offline":[{"option":{},"url":"$offline","mime":"image",
            "type":"offline","id":0.0}],"count_offline":0.0}""")
    }

    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private fun openDownloads(activity: MainActivity): RecyclerView {
        activity.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = 0
        idle()
        return activity.findViewById(R.id.list_downloads_show)!!
    }

    private fun card(list: RecyclerView) = list.findViewHolderForAdapterPosition(0)!!.itemView

    /** A row's menu (ico_repost), then its item at the index (2 share, 5 delete), as the user taps them. */
    private fun menu(list: RecyclerView, index: Int) {
        card(list).findViewById<View>(R.id.ico_repost)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(index))
        idle()
    }

    /** A share's stream is the file, readable by the app that receives it, as the image it is. */
    private fun shared(share: Intent, path: String) {
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content" to "image/*", stream.scheme to share.type)
        assertArrayEquals(File(path).readBytes(), ApplicationProvider.getApplicationContext<Application>().contentResolver.openInputStream(stream)!!.readBytes())
    }

    private fun clearAll(activity: MainActivity, button: Int) {
        activity.findViewById<View>(R.id.ic_delete_list_dowload)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(button)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun downloadsListBothTabsSharesDeletesOpensAndClearsTheRecord() {
        saveDownloads()
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            val list = openDownloads(activity)
            assertEquals(1, list.adapter!!.itemCount)
            // a second visit shows the saved downloads again
            activity.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = 3
            assertEquals(1, openDownloads(activity).adapter!!.itemCount)
            menu(list, 2)
            val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            shared(share, online)
            menu(list, 5)
            assertEquals(0, list.adapter!!.itemCount)
            assertEquals(0, JSONObject(record.readText()).getJSONArray("online").length())

            activity.findViewById<TabLayout>(R.id.tab_download)!!.getTabAt(1)!!.view.performClick()
            idle()
            assertEquals(1, list.adapter!!.itemCount)
            card(list).findViewById<View>(R.id.linear4)!!.performClick()
            assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
            // its button shares the file
            ShadowDialog.getLatestDialog().findViewById<View>(2131296649)!!.performClick()
            shared(shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!, offline)

            clearAll(activity, R.id.bt2)
            assertFalse(record.exists())
            assertEquals(0, list.adapter!!.itemCount)
            assertTrue(File(offline).exists())
        }
    }

    @Test
    fun clearAllCancelledKeepsTheRecordAndTheFiles() {
        saveDownloads()
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            val list = openDownloads(activity)
            clearAll(activity, R.id.bt1)
            assertEquals(1, JSONObject(record.readText()).getJSONArray("online").length())
            assertTrue(File(online).exists())
            assertEquals(1, list.adapter!!.itemCount)
        }
    }

    @Test
    fun withNoDownloadsTheTabShowsItsEmptyState() {
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            val list = openDownloads(activity)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.notfile)!!.visibility)
            assertEquals(View.GONE, list.visibility)
        }
    }
}
