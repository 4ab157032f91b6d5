package BraviBex.ir

import android.view.View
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The older version's login: from a tab's login button through the sign-in stand-in to the stored account. */
@RunWith(RobolectricTestRunner::class)
class OlderLoginTest {
    private val server = StandInServer().start()

    @After
    fun end() = AppHost.end(server)


    /** The older start, signed out; the search tab's login button opens the login screen, which gets the phone. */
    private fun login(phone: String, test: (ActivityController<MainActivity>, LoginrubikaActivity) -> Unit) {
        AppHost.launchOlder().use { main ->
            val prefs = main.get().getSharedPreferences("BraviBex", 0)
            AppHost.waitFor { prefs.contains("url_api_service") }
            main.get().findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = 1
            assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.search_login)!!.visibility)
            main.get().findViewById<View>(R.id.search_button_login)!!.performClick()
            val intent = shadowOf(main.get()).nextStartedActivity
            main.pause().stop()
            Robolectric.buildActivity(LoginrubikaActivity::class.java, intent).setup().use { login ->
                val step = login.get()
                step.findViewById<TextView>(R.id.PhoneInput)!!.text = phone
                step.findViewById<View>(R.id.SendCodeButton)!!.performClick()
                test(main, step)
            }
        }
    }

    private fun LoginrubikaActivity.shows(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Once the code step shows, types the code (from the one the stand-in issued) and confirms. */
    private fun LoginrubikaActivity.verify(phone: String, code: (String) -> String = { it }) {
        AppHost.waitFor { shows(R.id.VerifyCodeLinear) }
        findViewById<TextView>(R.id.CodeEditText)!!.text = code(server.data.phones.getValue(phone).code!!)
        findViewById<View>(R.id.VerifyCodeButton)!!.performClick()
    }

    @Test
    fun signInStoresTheAccountAndUnlocksTheSearchTab() = login("09120000001") { main, step ->
        step.verify("989120000001")
        AppHost.waitFor { step.isFinishing }
        main.restart().resume()
        val prefs = main.get().getSharedPreferences("BraviBex", 0)
        // listPage puts the account's own page in place of the sign-in's user id.
        AppHost.waitFor { prefs.getString("profile_id", "") == "me" }
        assertEquals("standin-auth-me" to "me", prefs.getString("auth", "") to prefs.getString("profile_id", ""))
        main.get().findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = 1
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.search_body)!!.visibility)
        assertEquals(View.GONE, main.get().findViewById<View>(R.id.search_login)!!.visibility)
    }

    @Test
    fun wrongCodeIsRefusedAndStaysOnTheCodeStep() = login("09120000001") { main, step ->
        step.verify("989120000001") { if (it == "11111") "22222" else "11111" }
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "کد وارد شده اشتباه است" }
        assertEquals("کد وارد شده اشتباه است", ShadowToast.getTextOfLatestToast())
        assertTrue(!step.isFinishing && step.shows(R.id.VerifyCodeLinear))
        assertTrue(!main.get().getSharedPreferences("BraviBex", 0).contains("auth"))
    }

    @Test
    fun twoStepPasswordLeadsToTheCodeAndTheOtherAccount() = login("09120000002") { main, step ->
        AppHost.waitFor { step.shows(R.id.linearTwoPassword) }
        step.findViewById<TextView>(R.id.EdittextPasswordTwo)!!.text = "1234"
        step.findViewById<View>(R.id.SendPasswordTwo)!!.performClick()
        step.verify("989120000002")
        AppHost.waitFor { step.isFinishing }
        assertEquals("standin-auth-other", main.get().getSharedPreferences("BraviBex", 0).getString("auth", ""))
    }
}
