package app.di2

import android.content.Context
import app.prefs.EnvironmentLocalDataSource
import app.prefs.EnvironmentPrefsProvider
import environment.EnvironmentRepository
import environment.EnvironmentRepositoryImpl

/** The app component's module for the build environment and its endpoints; BoardsAppBase creates it with the others. */
class EnvironmentModule {
    fun provideEnvironmentRepository(context: Context): EnvironmentRepository =
        EnvironmentRepositoryImpl(EnvironmentLocalDataSource(EnvironmentPrefsProvider(context)))
}
