package network

import android.content.Context
import android.net.ConnectivityManager

/** Tells from the system's connectivity state whether a network is available. */
class NetworkChecker(@JvmField val context: Context) {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
