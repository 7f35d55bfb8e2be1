package app.di2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app component's module for boards and their content; BoardsAppBase creates it with the others. */
class BoardsModule {
    /** The scope of work that lives as long as the app, such as the start-up initializers. */
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
