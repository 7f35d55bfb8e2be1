package co.selnenia.blisskeyboard

import analytics2.AnalyticsHelper
import android.content.Context
import app.combine.StartupUseCase
import app.di2.BoardsAppBase

/**
 * The Application named by the manifest. BoardsAppBase injects it from the app component before
 * onCreate's body runs; [appContext] is how the rest of the app reaches the application context.
 * The start-up initializers (Firebase, remote config, the user) run from here.
 */
class BoardsApp : BoardsAppBase() {

    lateinit var startupUseCase: StartupUseCase

    override fun onCreate() {
        appContext = this
        AnalyticsHelper.appContext = this
        super.onCreate()
        startupUseCase.initialize()
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
    }
}
