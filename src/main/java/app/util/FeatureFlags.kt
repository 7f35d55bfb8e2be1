package app.util

import android.content.Context
import android.net.ConnectivityManager
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import network.Connectivity

/**
 * Feature switches read from remote config, and the device's connectivity.
 */
object FeatureFlags {

    /**
     * E-mail sign-up stays on unless remote config sets "sign_up_disabled"; an unset key reads as
     * false.
     */
    /** The page editor's content mode (top bar and live preview) stays on unless remote config sets "content_mode_disabled". */
    fun isContentModeEnabled(): Boolean = !FirebaseRemoteConfig.getInstance().getBoolean("content_mode_disabled")

    fun isSignUpEnabled(): Boolean = !FirebaseRemoteConfig.getInstance().getBoolean("sign_up_disabled")

    /** The system connectivity service of the app's context. */
    val connectivityManager: ConnectivityManager
        get() = BoardsApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** True when the default network reaches the internet. */
    val isConnected: Boolean
        get() = Connectivity.isNetworkAvailable(BoardsApp.appContext)

    /** Whether the actions that need the server (retry an upload, delete the account) may run now: the device is online. */
    @JvmStatic
    fun isEnabled(): Boolean = isConnected
}
