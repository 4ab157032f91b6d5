/*
 * Hosts the Rubika login screen in Compose and keeps login progress in companion-object fields,
 * which live for the whole process and are shared by every instance of this activity. onCreate
 * installs a back handler, resets the two Compose states, then sets the content, passing the
 * activity itself to LoginRubikaScreen.
 */
package bravibex

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import bravibex.model.rubika.api.ClientRubika
import bravibex.model.rubika.api.methods.UserInfoLogin
import bravibex.ui.sreens.LoginRubikaScreen
import bravibex.ui.theme.MyApplicationTheme
import bravibex.ui.theme.BackgroundColor

@AndroidEntryPoint
class LoginRubikaActivity : Hilt_LoginRubikaActivity() {
    companion object {
        @JvmField
        var loginSuccess = false

        @JvmField
        var userInfo: UserInfoLogin? = null

        @JvmField
        var phone: String? = null

        @JvmField
        var counter = 0

        /**
         * Lazy, so the Compose state is created on first access; because it is static, any
         * composable reading it recomposes when any instance assigns a new value.
         */
        val sender: MutableState<List<Any>> by lazy { mutableStateOf(emptyList()) }

        val senderRubika: MutableIntState by lazy { mutableIntStateOf(0) }

        @JvmField
        var pending: ArrayList<String> = arrayListOf()

        /**
         * Built with all six arguments null. onCreate resets only sender and senderRubika, so this
         * client and the other companion fields keep their values across launches of this activity
         * until other code changes them.
         */
        @JvmField
        var clientRubika = ClientRubika(null, null, null, null, null, null)

        @JvmField
        var token: String = ""
        @JvmField
        var sessionId: String = ""
        @JvmField
        var verification_code: String = ""
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        //اگر کاربر دکمه برگشت را زد به صفحه اصلی میره
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent =  Intent(this@LoginRubikaActivity, MainActivity::class.java)
                startActivity(intent)
                // Finishing here means this activity is not left beneath the new MainActivity.
                finish()
            }
        })
        // Both resets run before setContent, so the first composition sees an empty list and zero
        // rather than whatever an earlier instance left in these static states.
        sender.value = listOf()
        senderRubika.intValue = 0
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = BackgroundColor,
                ) {
                    LoginRubikaScreen(this)
                }
            }
        }
    }
}
