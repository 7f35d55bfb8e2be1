package app.config2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import co.selnenia.blisskeyboard.ui.RootRouter
import prefs.PrefsRepository

/**
 * Composition locals that hand a screen's router and preferences down to its composables. The
 * hosting fragment provides both; reading one that was not provided is an error.
 */
object PrefsProviders {
    @JvmField
    val prefsRepository: ProvidableCompositionLocal<RootRouter> =
        staticCompositionLocalOf { error("No RootRouter provided") }

    @JvmField
    val missingPrefsRepository: ProvidableCompositionLocal<PrefsRepository> =
        staticCompositionLocalOf { error("No PrefsRepository provided") }
}
