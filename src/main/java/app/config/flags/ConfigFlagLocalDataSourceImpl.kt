/*
 * Reads locally stored overrides for config flags from a Preferences DataStore file. resolveFlag
 * turns the flag into a typed preferences key, maps the store's data flow to that key's value and
 * takes the current snapshot once, so it yields null when no override has been stored.
 */
package app.config.flags

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.selnenia.blisskeyboard.services.config.flags.api.models.BooleanConfigFlag
import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag
import co.selnenia.blisskeyboard.services.config.flags.api.models.StringConfigFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class ConfigFlagLocalDataSourceImpl(
    private val context: Context,
) : ConfigFlagProvider {
    private val Context.configFlagsStore by preferencesDataStore(name = "config_flags")

    private val dataStore: DataStore<Preferences> by lazy { context.configFlagsStore }

    /**
     * Boolean flags read a boolean key and string flags a string key, both named by the flag's
     * preferencesKey; an absent key maps to null.
     */
    private fun Flow<Preferences>.getForFlag(flag: ConfigFlag) =
        map { preferences ->
            when (flag) {
                is BooleanConfigFlag -> {
                    preferences[booleanPreferencesKey(flag.preferencesKey)]
                }

                is StringConfigFlag -> {
                    preferences[stringPreferencesKey(flag.preferencesKey)]
                }
            }
        }

    /**
     * first() takes only the currently stored value and then stops collecting, so later edits to
     * the store are not observed by this call.
     */
    override suspend fun resolveFlag(flag: ConfigFlag): Any? =
        dataStore.data.getForFlag(flag).first()
}
