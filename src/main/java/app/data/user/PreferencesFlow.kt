/*
 * Maps a flow of possibly-null users to a flow of their Preferences. Each collect wraps the
 * downstream collector in PreferencesMapCollector, which emits exactly one value per upstream
 * user.
 */
package app.data.user

import co.selnenia.blisskeyboard.data.repository.user.model.Preferences
import co.selnenia.blisskeyboard.data.repository.user.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesFlow(private val upstream: Flow<User?>) :
    Flow<Preferences> {
    class PreferencesMapCollector(private val collector: FlowCollector<Preferences>) :
        FlowCollector<User?> {
        override suspend fun emit(value: User?) {

            // A null user or null preferences falls back to default Preferences(), so downstream
            // never receives null.
            val preferences = value?.preferences ?: Preferences()

            collector.emit(preferences)
        }
    }

    override suspend fun collect(collector: FlowCollector<Preferences>) {
        upstream.collect(PreferencesMapCollector(collector))
    }
}
