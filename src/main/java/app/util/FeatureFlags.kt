package app.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Feature switches read from remote config.
 */
object FeatureFlags {

    /**
     * E-mail sign-up stays on unless remote config sets "sign_up_disabled"; an unset key reads as
     * false.
     */
    fun isSignUpEnabled(): Boolean = !FirebaseRemoteConfig.getInstance().getBoolean("sign_up_disabled")
}
