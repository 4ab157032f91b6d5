package bravibex

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import bravibex.app.ThisApp
import bravibex.db.BraviBexDataBase
import bravibex.standin.StandInServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The login job: from MainActivity's login buttons through the sign-in stand-in to the stored account. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    // Effects resumed by the network answer go back to the test's thread, as LaunchedEffect's do to Android's main thread.
    val rule = createEmptyComposeRule(StandardTestDispatcher())

    private val server = StandInServer()

    @After
    fun tearDown() = AppHost.end(server)

    private fun count(text: String) = AppHost.count(rule, text)

    private fun users() = runBlocking {
        BraviBexDataBase.getInstance(ApplicationProvider.getApplicationContext()).userRubikaDao().getAll()
    }

    /** Logged out, [open] presses a login button; returns what MainActivity started. */
    private fun loginIntent(open: () -> Unit): Intent {
        server.start()
        AppHost.signedIn(false)
        return AppHost.launch().use { main ->
            AppHost.settleStart(rule)
            open()
            assertTrue(main.get().isFinishing)
            shadowOf(main.get()).nextStartedActivity
        }.also { ShadowLooper.idleMainLooper() }
    }

    /** Accepts the terms, sends the phone, and settles on the next step (the code or the password). */
    private fun sendPhone(phone: String, next: String) {
        AppHost.settle(rule) { count("ادامه") > 0 }
        rule.onNodeWithText("ادامه").performClick()
        AppHost.settle(rule) { LoginRubikaActivity.clientRubika.app_name != null }
        rule.onNode(hasSetTextAction()).performTextInput(phone)
        rule.onNodeWithText("ورود").performClick()
        AppHost.settle(rule) { count(next) > 0 }
    }

    private fun enter(value: String) {
        rule.onNode(hasSetTextAction()).performTextInput(value)
        rule.onNodeWithText("ورود").performClick()
    }

    @Test
    fun loginFromTheDialogStoresTheAccountAndReturnsToMain() {
        val intent = loginIntent {
            rule.onNodeWithContentDescription("ورود").performClick()
            val inDialog = hasText("ورود از طریق روبیکا") and hasClickAction()
            AppHost.settle(rule) { rule.onAllNodes(inDialog).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(inDialog).performClick()
        }
        Robolectric.buildActivity(LoginRubikaActivity::class.java, intent).setup().use { login ->
            sendPhone("09120000001", "کد فعالسازی ارسال شده را وارد کنید")
            enter(server.data.phones.getValue("989120000001").code!!)
            AppHost.settle(rule) { login.get().isFinishing }
            assertEquals(MainActivity::class.java.name, shadowOf(login.get()).nextStartedActivity.component!!.className)
        }
        assertEquals(listOf("standin-auth-me" to "u-me"), users().map { it.auth to it.userId })
        assertTrue(server.calls.contains("getClientRubika"))
    }

    @Test
    fun wrongCodeFromTheHelpButtonShowsTheErrorAndStoresNothing() {
        val intent = loginIntent {
            rule.onNodeWithText("جستجو", useUnmergedTree = true).performClick()
            AppHost.settle(rule) { count("برای جستوجوی پیج") > 0 }
            rule.onNode(hasText("ورود از طریق روبیکا") and hasClickAction()).performClick()
        }
        Robolectric.buildActivity(LoginRubikaActivity::class.java, intent).setup().use { login ->
            sendPhone("09120000001", "کد فعالسازی ارسال شده را وارد کنید")
            val code = server.data.phones.getValue("989120000001").code!!
            enter(if (code == "11111") "22222" else "11111")
            AppHost.settle(rule) { ShadowToast.getTextOfLatestToast() == "کد وارد شده اشتباه است" }
            assertEquals("کد وارد شده اشتباه است", ShadowToast.getTextOfLatestToast())
            assertTrue(!login.get().isFinishing && count("کد فعالسازی ارسال شده را وارد کنید") > 0)
        }
        assertEquals(emptyList<Any>(), users())
    }

    @Test
    fun passwordStepLeadsToTheCodeAndTheOtherAccount() {
        AppHost.signedIn(false)
        server.start()
        Robolectric.buildActivity(LoginRubikaActivity::class.java).setup().use { login ->
            sendPhone("09120000002", "تایید دومرحله ای را وارد کنید رمز دوم")
            enter("1234")
            AppHost.settle(rule) { count("کد فعالسازی ارسال شده را وارد کنید") > 0 }
            enter(server.data.phones.getValue("989120000002").code!!)
            AppHost.settle(rule) { login.get().isFinishing }
        }
        assertEquals(listOf("standin-auth-other" to "u-other"), users().map { it.auth to it.userId })
    }
}
