package app.util

import com.google.firebase.FirebaseApp
import network.Connectivity

/** Whether the device has a usable network now, asked with the app's context. */
fun isNetworkAvailable(): Boolean = Connectivity.isNetworkAvailable(FirebaseApp.getInstance().applicationContext)
