package app.prefs

import android.content.SharedPreferences

/** Locally stored environment choices. */
interface LocalDataSource {
    /** The pages-preview environment chosen on this device, or null when none was chosen. */
    fun getPagesPreviewEnvironmentName(): String?
}

/** Reads the choices from the "environments" preferences. */
class EnvironmentLocalDataSource(private val prefsProvider: EnvironmentPrefsProvider) : LocalDataSource {
    override fun getPagesPreviewEnvironmentName(): String? =
        (prefsProvider.invoke() as SharedPreferences).getString(PAGES_PREVIEW_ENVIRONMENT_NAME, null)

    companion object {
        const val PAGES_PREVIEW_ENVIRONMENT_NAME = "pagesPreviewEnvironmentName"
    }
}
