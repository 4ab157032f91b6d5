package bravibex.util.network

import android.content.Context
import android.net.ConnectivityManager

/** The online check the view models run before each request. */
class NetworkUtil(val context: Context) {

    @Suppress("DEPRECATION") // activeNetworkInfo covers every API level the app supports (21 on)
    fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
