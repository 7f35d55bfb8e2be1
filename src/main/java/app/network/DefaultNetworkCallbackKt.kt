/*
 * Registers a callback that follows the system default network, passing it to the platform.
 */
package app.network

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultCallback(networkCallback: ConnectivityManager.NetworkCallback) =
    registerDefaultNetworkCallback(networkCallback)
