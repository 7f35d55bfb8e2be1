/*
 * Extension functions that forward capability lookups and callback unregistration to the
 * platform's connectivity calls.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getCapabilities(network: Network?): NetworkCapabilities? = getNetworkCapabilities(network)

/**
 * A member with the same signature always wins over an extension, so this body calls the platform
 * method and ordinary call sites never reach it.
 */
fun NetworkCapabilities.hasCapability(capability: Int): Boolean = hasCapability(capability)

fun ConnectivityManager.unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) = unregisterNetworkCallback(networkCallback)
