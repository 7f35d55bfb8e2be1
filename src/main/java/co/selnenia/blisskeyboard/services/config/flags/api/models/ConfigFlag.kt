package co.selnenia.blisskeyboard.services.config.flags.api.models

/**
 * A feature flag: its value is read from local storage, then from remote config under
 * [remoteConfigKey] (none when null), then [defaultValue].
 */
sealed interface ConfigFlag {
    val prettyName: String
    val preferencesKey: String
    val remoteConfigKey: String? get() = null
    val defaultValue: Any
}

interface BooleanConfigFlag : ConfigFlag {
    val possibleValues: List<Boolean> get() = listOf(true, false)
}

interface StringConfigFlag : ConfigFlag
