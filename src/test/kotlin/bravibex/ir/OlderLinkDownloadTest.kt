package BraviBex.ir

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import bravibex.AppHost
import bravibex.standin.StandInServer
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The older version's downloader tab: a post's link to its file and its record in the downloads list. */
@RunWith(RobolectricTestRunner::class)
class OlderLinkDownloadTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }

    @After
    fun end() = AppHost.end(server)


    @Test
    fun aPostsLinkDownloadsItsFileAndRecordsIt() {
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            AppHost.waitFor { "main" in server.calls }
            activity.findViewById<EditText>(R.id.home_url_text)!!.setText("https://rubika.ir/post/post1")
            activity.findViewById<Button>(R.id.home_button_download)!!.performClick()
            AppHost.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
            assertEquals(listOf("main", "public_download"), server.calls)
            val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
            sheet.findViewById<Button>(2131296649)!!.performClick()
            val file = File("${AppHost.STORAGE}/RubinoPro/post1_1.png")
            val record = File("${AppHost.STORAGE}/BraviBex/.list2")
            AppHost.waitFor { record.exists() }
            assertTrue(file.readBytes().contentEquals(server.data.files.getValue("post1.png")))
            val online = JSONObject(record.readText()).getJSONArray("online").getJSONObject(0)
            assertEquals(file.path, online.getString("url"))
            assertEquals("post1", online.getJSONObject("option").getString("id"))
        }
    }

    @Test
    fun aLinkSharedToTheAppOpensItsPost() {
        val share = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, "https://rubika.ir/post/post2")
        AppHost.launchOlder(intent = share).use { controller ->
            AppHost.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
            assertEquals(listOf("main", "public_download"), server.calls)
            assertEquals("https://rubika.ir/post/post2", controller.get().findViewById<EditText>(R.id.home_url_text)!!.text.toString())
        }
    }

    @Test
    fun aLinkCopiedAsAUriIsPasted() {
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            activity.getSystemService(ClipboardManager::class.java)!!
                .setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://rubika.ir/post/post1")))
            activity.findViewById<View>(R.id.home_paste)!!.performClick()
            assertEquals("https://rubika.ir/post/post1", activity.findViewById<EditText>(R.id.home_url_text)!!.text.toString())
        }
    }

    @Test
    fun aWrongLinkIsRefusedAndNothingIsAsked() {
        AppHost.launchOlder().use { controller ->
            val activity = controller.get()
            AppHost.waitFor { "main" in server.calls }
            activity.findViewById<EditText>(R.id.home_url_text)!!.setText("https://example.com/post1")
            activity.findViewById<Button>(R.id.home_button_download)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("لینک اشتباه میباشد", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)!!.text.toString())
            assertEquals(listOf("main"), server.calls)
        }
    }
}
