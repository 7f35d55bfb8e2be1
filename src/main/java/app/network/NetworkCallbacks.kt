package app.network

import android.net.ConnectivityManager

/** The device's connectivity: its state now and callbacks on the default network. */
interface NetworkCallbacks {
    val isConnected: Boolean

    fun register(callback: ConnectivityManager.NetworkCallback)

    fun unregister(callback: ConnectivityManager.NetworkCallback)
}
