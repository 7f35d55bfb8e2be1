package co.selnenia.blisskeyboard

import android.content.Context
import app.di2.BoardsAppBase

/**
 * The Application named by the manifest. BoardsAppBase injects it from the app component before
 * onCreate's body runs; [appContext] is how the rest of the app reaches the application context.
 */
class BoardsApp : BoardsAppBase() {

    override fun onCreate() {
        appContext = this
        super.onCreate()
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
    }
}
