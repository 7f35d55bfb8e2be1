package app.di2

import co.selnenia.blisskeyboard.BoardsApp
import config.NetworkModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent

/**
 * The app-wide (singleton) component that BoardsAppBase builds from its modules and injects
 * BoardsApp with; the activity, fragment, view-model and service components are made from it.
 */
class AppComponentImpl(
    @JvmField val applicationContextModule: ApplicationContextModule,
    @JvmField val localDeviceModule: LocalDeviceModule,
    @JvmField val environmentModule: EnvironmentModule,
    @JvmField val preferenceModule: PreferenceModule,
    @JvmField val dataLocalModule: DataLocalModule,
    @JvmField val boardsModule: BoardsModule,
    @JvmField val networkModule: NetworkModule,
) : ApplicationInjector, GeneratedComponent {

    override fun inject(boardsApp: BoardsApp) {
    }
}
