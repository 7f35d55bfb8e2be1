package app.remoteconfig

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.combine.StartupUseCaseImpl
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.run.offMain
import co.selnenia.blisskeyboard.BoardsApp
import config.flags.ScreenRecordingEnabledFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote config values replace the defaults; a flag reads local storage, then remote config, then its default. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    private val manager = c.configRepositoryProvider.get()
    private val flags = c.remoteSettingsSourceProvider.get()
    private val flag = ScreenRecordingEnabledFlag.INSTANCE

    /** What the config server answers (the stand-in serves its defaults), then fetched as the app does. */
    private fun serve(values: Map<String, Any>) {
        manager.getRemoteConfig().setDefaultsAsync(values)
        manager.fetchRemoteConfig()
        idleUntil(500) { false }
    }

    /** The stand-in's values outlive the test; the next app's manager sets its own defaults again. */
    @After
    fun forgetServedValues() {
        manager.getRemoteConfig().setDefaultsAsync(emptyMap())
    }

    @Test
    fun remoteValuesReplaceTheDefaults() {
        manager.fetchRemoteConfig()
        idleUntil(500) { false }
        assertEquals(270, manager.getMandatoryAppVersion())
        assertFalse(manager.isPreviewEnabled())
        assertEquals(false, offMain { flags.get<Boolean>(flag) })

        serve(mapOf("android_mandatory_app_version" to 300, "keyboard_preview_enabled" to true, "screen_recording_enabled" to true))
        assertEquals(300, manager.getMandatoryAppVersion())
        assertTrue(manager.isPreviewEnabled())
        assertEquals(true, offMain { flags.get<Boolean>(flag) })
    }

    /** The start-up's remote-config step hands the served values to the app's config (it fetched them for no one). */
    @Test
    fun theStartUpStepReadsTheServedValues() {
        val startup = app.startupUseCase as StartupUseCaseImpl
        idleUntil { !startup.remoteConfigInitializer.flagFlow.value }
        manager.getRemoteConfig().setDefaultsAsync(mapOf("keyboard_preview_enabled" to true))
        offMain { startup.remoteConfigInitializer.initialize() }
        idleUntil(500) { false }
        assertTrue(manager.isPreviewEnabled())
    }

    /** A teams CTA served without some of its keys reads them as empty, as the home's next steps read them. */
    @Test
    fun aTeamsCtaWithoutSomeKeysReadsThemAsEmpty() {
        serve(mapOf("boards_for_teams_cta_visibility_v2" to """{"language":["en"]}"""))
        val cta = manager.getBoardsForTeamCtaData()
        assertEquals(listOf("en"), cta.language)
        assertTrue(cta.country.isEmpty())
        assertTrue(cta.marketing.isEmpty())
    }

    @Test
    fun aLocallyStoredFlagWinsOverRemoteConfig() {
        // The value a tester stored on the device, in the flags' own store.
        val job = Job()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            app.preferencesDataStoreFile("config_flags")
        }
        offMain {
            store.edit { it[booleanPreferencesKey(flag.preferencesKey)] = false }
            job.cancelAndJoin()
        }

        serve(mapOf("screen_recording_enabled" to true))
        assertEquals(false, offMain { flags.get<Boolean>(flag) })
    }
}
