/*
 * Returns the manager's current default network through a call, or null when there is none.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.activeNetwork(): Network? {
    return activeNetwork
}
