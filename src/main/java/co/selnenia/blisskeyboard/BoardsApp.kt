package co.selnenia.blisskeyboard

import analytics2.AnalyticsHelper
import android.content.Context
import app.combine.StartupUseCase
import app.di2.AppComponentImpl
import app.di2.BoardsAppBase
import fcm.SwitchTopicsFormatOnceUseCase

/**
 * The Application named by the manifest. BoardsAppBase injects it from the app component before
 * onCreate's body runs; [appContext] is how the rest of the app reaches the application context.
 * The start-up initializers (Firebase, remote config, the user) run from here, and the run-once
 * jobs, each guarded by its stored flag.
 */
open class BoardsApp : BoardsAppBase() {

    lateinit var startupUseCase: StartupUseCase

    override fun onCreate() {
        appContext = this
        AnalyticsHelper.appContext = this
        super.onCreate()
        startupUseCase.initialize()
        runOnceJobs()
    }

    /** Board topics move to their current format once per install. */
    private fun runOnceJobs() {
        val component = generatedComponent() as AppComponentImpl
        val prefsRepository = component.prefsRepositoryProvider.get()
        if (!prefsRepository.isSwitchTopicsFormat()) {
            SwitchTopicsFormatOnceUseCase(prefsRepository, component.applicationScopeProvider.get())()
            prefsRepository.setSwitchTopicsFormat()
        }
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
    }
}
