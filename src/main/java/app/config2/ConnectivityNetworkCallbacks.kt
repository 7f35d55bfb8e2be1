package app.config2

import android.net.ConnectivityManager
import app.network.NetworkCallbacks
import app.util.FeatureFlags

/**
 * Delegates to FeatureFlags, so it holds no connectivity state of its own.
 */
class ConnectivityNetworkCallbacks : NetworkCallbacks {
    /* This implementation of NetworkCallbacks uses the
     * FeatureFlags::connectivityManager to un/register the default
     * network callback for the device, and FeatureFlags::isConnected
     * to check the connectivity state of the device.
     */

    override fun unregister(callback: ConnectivityManager.NetworkCallback) {
        FeatureFlags.connectivityManager.unregisterNetworkCallback(callback)
    }

    /**
     * Follows the system default network only.
     */
    override fun register(callback: ConnectivityManager.NetworkCallback) {
        FeatureFlags.connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override val isConnected: Boolean
        get() = FeatureFlags.isConnected
}
