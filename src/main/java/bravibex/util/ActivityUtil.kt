/*
 * Wraps an Android Context with helpers for saving preferences, reading screen width, opening the
 * support page, showing toasts, and acting on a ServerJob sent by the server. The composable runs
 * one-shot actions first (toast, URL, finishing the activity). It then shows a login dialog, an
 * in-app notification, or closes the shared dialog state directly. When the job requests an
 * account exit, stored users are deleted on a background coroutine.
 */
package bravibex.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.ServerJob
import bravibex.ui.components.home.NotificationInApp
import bravibex.ui.components.login.LoginDialog

class ActivityUtil(@SuppressLint("StaticFieldLeak") val context: Context) {
    /**
     * Preference file that saveString writes to; it is fetched again on each save.
     */
    var dataPreferences: SharedPreferences = context.getSharedPreferences("BraviBexData", Context.MODE_PRIVATE)
    val downloadPreferences: SharedPreferences = context.getSharedPreferences("BraviBexDownloadManager", Context.MODE_PRIVATE)

    fun saveString(key: String?, data: String?) {
        // apply() updates the in-memory values at once and writes them to disk asynchronously;
        // null key or value go straight to putString.
        dataPreferences = context.getSharedPreferences("BraviBexData", Context.MODE_PRIVATE)
        val editor = dataPreferences.edit()
        editor.putString(key, data)
        editor.apply()
    }

    /**
     * Pixel width divided by density gives dp, e.g. 1080 px at density 2.75 gives about 392.7 dp.
     */
    fun getScreenWidthDp(): Float {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return displayMetrics.widthPixels / displayMetrics.density
    }

    /**
     * Opens the browser, then shows a long toast and finishes the current activity.
     */
    fun openSupport() {
        openWeb("https://helpdesk.example/support")
        showToast("به کانال پشتیبانی هدایت میشوید", Toast.LENGTH_LONG, true)
    }

    private fun openWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * The context must be an Activity, or the cast throws; with finish true the activity closes
     * right after the toast is queued.
     */
    fun showToast(text: String, duration: Int = Toast.LENGTH_LONG, finish: Boolean = false) {
        val activityCompat = (context as Activity)
        Toast.makeText(activityCompat, text, duration).show()
        if (finish) {
            activityCompat.finish()
        }
    }

    @Composable
    fun JobServerHandel(data: ServerJob, showLoginDialog: MutableState<Boolean> = remember { mutableStateOf(true) }) {
        // Keyed on a constant, so these actions run once when the composable enters composition,
        // not on every recomposition.
        LaunchedEffect(false) {
            if (data.toast != null) {
                ActivityUtil(context).showToast(data.toast!!, Toast.LENGTH_LONG, false)
            }
            if (data.goUrl == true) {
                // url must be non-null whenever goUrl is true, or the !! throws.
                openWeb(data.url!!)
            }
            if (data.exit == true) {
                (context as Activity).finish()
            }
        }

        if (data.loginDialog == true) {
            LoginDialog(
                showLoginDialog,
                title = data.loginDialogTitle,
                description = data.loginDialogCaption,
                buttonText = data.loginDialogButton) {
                // Runs from the dialog's callback; the context must also be a ViewModelStoreOwner,
                // and any failure to get the view model is ignored.
                if (data.accountExit == true) {
                    try {
                        val viewModel = ViewModelProvider(context as ViewModelStoreOwner)[UsersRubikaViewModel::class.java]
                        CoroutineScope(Dispatchers.IO).launch { viewModel.deleteAll() }
                    } catch (_: Exception) {
                    }
                }
            }
        }
        if (data.notification != null){
            // The notification uses showLoginDialog as its visibility state, so both share one
            // open flag.
            NotificationInApp(
                notification = data.notification,
                isShow = showLoginDialog,
                onDismiss = {
                    if (data.accountExit == true) {
                        try {
                            val viewModel = ViewModelProvider(context as ViewModelStoreOwner)[UsersRubikaViewModel::class.java]
                            CoroutineScope(Dispatchers.IO).launch { viewModel.deleteAll() }
                        } catch (_: Exception) {
                        }
                    }
                }
            )
        }else {
            // Without a notification or login dialog, the account exit runs directly and the dialog state is closed
            if (data.loginDialog != true) {
                if (data.accountExit == true) {
                    // The one-shot effect keeps the deletion from repeating on recomposition.
                    LaunchedEffect(false) {
                        try {
                            val viewModel = ViewModelProvider(context as ViewModelStoreOwner)[UsersRubikaViewModel::class.java]
                            CoroutineScope(Dispatchers.IO).launch { viewModel.deleteAll() }
                        } catch (_: Exception) {
                        }
                    }
                }
                showLoginDialog.value = false
            }
        }
    }
}
