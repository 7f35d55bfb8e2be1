/*
 * Reads a flag's value from Firebase Remote Config, choosing getBoolean or getString by the flag's
 * kind.
 */
package app.config.flags

import co.selnenia.blisskeyboard.services.config.flags.api.models.BooleanConfigFlag
import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag
import co.selnenia.blisskeyboard.services.config.flags.api.models.StringConfigFlag
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigDataSource(
    private val remoteConfig: FirebaseRemoteConfig,
) : ConfigFlagReader {
    /**
     * Flags without a remoteConfigKey yield null here, which sends ConfigFlagRepositoryImpl on to
     * the flag's default value.
     */
    override fun readFlag(flag: ConfigFlag): Any? =
        when (flag) {
            is BooleanConfigFlag -> flag.remoteConfigKey?.let(remoteConfig::getBoolean)
            is StringConfigFlag -> flag.remoteConfigKey?.let(remoteConfig::getString)
        }
}
