/*
 * Application class that records itself as the shared instance, then enlarges the cursor window
 * and starts Firebase messaging and analytics. Every step after that assignment is wrapped, so a
 * failure is swallowed and startup continues.
 */
package bravibex.config

import android.app.Application
import android.content.Context
import android.database.CursorWindow
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.messaging
import dagger.hilt.android.HiltAndroidApp
import java.lang.reflect.Field
import bravibex.util.ActivityUtil

@HiltAndroidApp
class App : Hilt_App() {

    companion object {

        /**
         * Set first thing in onCreate, and getAppContext throws if it is read before then.
         */
        lateinit var instance: App

        fun getAppContext(): Context {
            return instance.applicationContext
        }


        /**
         * Computed once, when the companion initializes.
         */
        val decryptedKey: String = run {

            rot13("pDn2J4c9vDz0uAsOiyQNXvAFYxLkSL6I")
        }


        // Mirrors letters and digits inside their own range with a fixed shift
        fun rot13(input: String): String {
            // For example, uppercase 'A' (offset 0) gives (25-0+4)%26=3, so 'D', and digit '0'
            // gives (9+4)%10=3, so '3'.
            return input.map { char ->
                when {
                    char.isUpperCase() -> ('A' + (25 - (char - 'A') + 4) % 26)
                    char.isLowerCase() -> ('a' + (25 - (char - 'a') + 7) % 26)
                    char.isDigit() -> ('0' + (9 - (char - '0') + 4) % 10)
                    else -> char
                }
            }.joinToString("")
        }


    }


    override fun onCreate() {
        super.onCreate()
        instance = this

        try {
            val field: Field = CursorWindow::class.java
                .getDeclaredField("sCursorWindowSize")
            field.setAccessible(true)
            // The null receiver targets the static field, and the value is 104,857,600 bytes.
            field[null] = 100 * 1024 * 1024
        }catch (e:Exception){}

        try {
            Firebase.messaging.token
            FirebaseAnalytics.getInstance(instance).setAnalyticsCollectionEnabled(true)

        }catch (_:Exception){}

        try {

            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { }
        }catch (_:Exception){
            // Config later reads this key as tokenFCM.
            ActivityUtil(instance).saveString("token-app","null")
        }
    }
}
