package app.di2

import android.content.Context
import app.preferences.AppPreferences
import app.prefs.EnvironmentPrefsProvider
import com.google.gson.Gson
import prefs.PrefsRepository

/** The app component's module for the app's preferences; BoardsAppBase creates it with the others. */
class PreferenceModule {
    fun providePrefsRepository(context: Context, gson: Gson): PrefsRepository =
        AppPreferences(context, gson, EnvironmentPrefsProvider(context))
}
