/*
 * Loads the current user at startup inside a Firebase Performance trace named "load_user". It then
 * suspends until the repository's settings flow emits a value flagged as loading, records whether
 * that value is loaded, and lowers the inherited flag before stopping the trace.
 */
package startup.initializers

import app.data.user.UserRepository
import app.state.FlagStateHolder
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import logging.Logger

class UserInitializer @Inject constructor(
    private val userInitializerProvider: Provider<UserRepository>
) : FlagStateHolder() {

    override suspend fun initialize() {
      val trace = Firebase.performance.newTrace("load_user")

      trace.start()

        Logger.setTag("Startup")
        Logger.log("User - Loading")
        userInitializerProvider.get().loadUser()

     Logger.setTag("Startup")
        Logger.log("User - Observing when loaded")

        val observeUserUseCase = userInitializerProvider.get()

        val user = observeUserUseCase.settingsFlow.first { it.isLoading }

        // A loaded user records has_user as 1, any other value as 0.
        trace.putMetric("has_user", if (user.isLoaded) 1L else 0L)
      Logger.setTag("Startup")
        Logger.log("User is loaded")
        resetFlag()

        trace.stop()
    }
}
