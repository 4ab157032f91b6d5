package BraviBex.ir

import android.app.AlertDialog
import android.widget.Button
import android.widget.TextView
import bravibex.AppHost
import bravibex.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older version's main call: the server's notification and alert dialogs, a refused call. */
@RunWith(RobolectricTestRunner::class)
class OlderMainCallTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }

    @After
    fun end() = AppHost.end(server)

    private fun dialog(title: String, buttons: String) = mapOf(
        "id" to "n1", "ShowAfter" to 0, "oneShow" to true, "cancelable" to true, "cover" to "${server.url}/media/me.png",
        "title" to title, "text" to "متن", "bt_1_text" to "باشه", "bt_2_text" to "کانال", "create" to "1403", "type" to "خبر",
        "title_color" to "#000000", "text_color" to "#333333", "bt_1_color" to "#4CAF50", "bt_2_color" to "#F53E50",
        "background_color" to "#FFFFFF", "bt_1" to true, "bt_2" to true, "top" to true,
        "bt_1_cancelable" to true, "bt_1_url" to false, "bt_1_saveShow" to false, "bt_1_exit" to false,
        "bt_2_cancelable" to false, "bt_2_url" to true, "bt_url2" to "https://rubika.ir/bravibex", "bt_2_saveShow" to false,
        "bt_2_exit" to (buttons == "exit")
    )


    /** The dialog showing this title, once the app shows it. */
    private fun dialogTitled(title: String): AlertDialog {
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title)?.text?.toString() == title }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(title, dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        return dialog
    }

    @Test
    fun theServersNotificationShowsOnceAndItsAlertShows() {
        server.data.olderNotifications.add(dialog("اطلاعیه تازه", ""))
        AppHost.launchOlder().use { controller ->
            val dialog = dialogTitled("اطلاعیه تازه")
            dialog.findViewById<Button>(R.id.bt_1)!!.performClick()
            assertTrue(!dialog.isShowing)
            val prefs = controller.get().getSharedPreferences("BraviBex", 0)
            assertEquals("[\"n1\"]", prefs.getString("notifications", ""))
        }
        // oneShow: the next start shows it no more (the rate dialog stands in its place); an alert shows.
        server.data.olderAlert = dialog("هشدار سرور", "exit")
        AppHost.launchOlder().use { controller ->
            val dialog = dialogTitled("هشدار سرور")
            dialog.findViewById<Button>(2131296492)!!.performClick()
            assertTrue(controller.get().isFinishing)
        }
    }

    @Test
    fun aLoginTheServerDoesNotKnowIsLoggedOutWithItsLoginDialog() {
        AppHost.signedInOlder(true)
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSharedPreferences("BraviBex", 0).edit().putString("auth", "expired-auth").commit()
        AppHost.launchOlder().use { controller ->
            val dialog = dialogTitled(server.data.olderLogin.getValue("title")!!)
            assertTrue(!controller.get().getSharedPreferences("BraviBex", 0).contains("auth"))
            dialog.findViewById<Button>(2131296490)!!.performClick()
            val started = org.robolectric.Shadows.shadowOf(controller.get()).nextStartedActivity
            assertEquals(LoginrubikaActivity::class.java.name, started.component!!.className)
        }
    }

    @Test
    fun aRefusedMainCallShowsTheServersTextAndCloses() {
        server.failing.add("main")
        AppHost.launchOlder().use { controller ->
            AppHost.waitFor { controller.get().isFinishing }
            assertTrue(controller.get().isFinishing)
            val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)!!
            assertEquals("خطای سرور", toast.text.toString())
        }
    }
}
