/*
 * Resolves a flag's value from a local override first, then the remote source, then the flag's own
 * default value.
 */
package app.config.flags

import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag

internal class ConfigFlagRepositoryImpl(
    private val remoteDataSource: ConfigFlagReader,
    private val localDataSource: ConfigFlagProvider,
) : ConfigFlagObserver {
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Any> get(flag: ConfigFlag): T {
        val localValue = localDataSource.resolveFlag(flag)
        if (localValue != null) {
            return localValue as T
        }

        // The cast to T is unchecked, so a mismatched type argument fails only where the caller
        // uses the value.
        return (remoteDataSource.readFlag(flag) ?: flag.defaultValue) as T
    }
}
