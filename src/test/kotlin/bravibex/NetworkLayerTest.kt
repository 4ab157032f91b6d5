package bravibex

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import bravibex.app.ThisApp
import bravibex.config.App
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetPageInfo
import bravibex.model.response.ServerResponse
import bravibex.model.response.methods.GetPageInfo as PageInfoAnswer
import bravibex.standin.StandInServer
import bravibex.util.EDUtil
import bravibex.viewmodel.AppApiViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The network layer: Hilt's view models, an app-server call through AppApiViewModel, its error paths, the protocol's encryption. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private class Outcome {
        var answer: ServerResponse<PageInfoAnswer>? = null
        var failed = false
        val loading = mutableStateOf(false)
    }

    private fun pageInfo(activity: MainActivity, model: AppApiViewModel, auth: String): Outcome {
        val outcome = Outcome()
        model.getPageInfoRequest(activity, outcome.loading, { outcome.failed = true }, { outcome.answer = it },
            ServerRequest(data = GetPageInfo("travel", AccountInformation(auth)), method = "getPageInfo"))
        AppHost.settle(rule) { outcome.answer != null || outcome.failed }
        return outcome
    }

    @Test
    fun appServerMethodAndItsErrorPaths() {
        val server = StandInServer().start()
        AppHost.launch().use { controller ->
            val activity = controller.get()
            AppHost.settleStart(rule)
            // Hilt builds the view model with its repository for the activity.
            val model = ViewModelProvider(activity)[AppApiViewModel::class.java]

            val ok = pageInfo(activity, model, "standin-auth-me")
            assertEquals("travel_pics", ok.answer!!.data!!.information!!.username)
            assertTrue(server.calls.contains("getPageInfo"))
            assertEquals(false, ok.loading.value)

            // A non-OK status: the server's message is shown and the caller's failure runs.
            val refused = pageInfo(activity, model, "unknown-auth")
            assertTrue(refused.failed)
            assertEquals("حساب کاربری یافت نشد", ShadowToast.getTextOfLatestToast())

            // Server down: every retry fails, then the error shows and the failure runs.
            server.stop()
            val down = pageInfo(activity, model, "standin-auth-me")
            assertTrue(down.failed)
            assertNull(down.answer)
            ShadowLooper.idleMainLooper()
            assertEquals("خطا در ارتباط با سرور", ShadowToast.getTextOfLatestToast())
        }
        ShadowLooper.idleMainLooper()
        ThisApp.searchText.value = ""
    }

    @Test
    fun protocolEncryptionRoundTripsAndRefusesAnotherKey() {
        val json = """{"method":"main","data":{"login":false}}"""
        val sealed = EDUtil.encrypt(json, App.decryptedKey)!!
        assertNotEquals(json, sealed)
        assertNotEquals(sealed, EDUtil.encrypt(json, App.decryptedKey))
        assertEquals(json, EDUtil.decrypt(sealed, App.decryptedKey))
        assertNull(EDUtil.decrypt(sealed, App.decryptedKey + "x"))
        assertNull(EDUtil.decrypt(sealed.dropLast(4) + "AAAA", App.decryptedKey))
    }
}
