package app.config.flags

import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag

/** Reads a flag's remote value; null when the flag has none. */
interface ConfigFlagReader {
    fun readFlag(flag: ConfigFlag): Any?
}

/** Reads a flag's locally stored value; null when none is stored. */
interface ConfigFlagProvider {
    suspend fun resolveFlag(flag: ConfigFlag): Any?
}

/** Gives a flag's current value. */
interface ConfigFlagObserver {
    suspend fun <T : Any> get(flag: ConfigFlag): T
}
