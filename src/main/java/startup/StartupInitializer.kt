package startup

import kotlinx.coroutines.flow.StateFlow

/** One start-up step: [flagFlow] stays true, holding up the splash, until the step has finished. */
interface StartupInitializer {
    val flagFlow: StateFlow<Boolean>

    suspend fun initialize()
}
