package bravibex.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The online check the view models run before each request. */
class NetworkUtil(val context: Context) {

    fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
