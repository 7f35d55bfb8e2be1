/*
 * Decides when the splash screen should hide, combining readiness flags from three startup
 * initializers with a ten-second fallback timeout. Three coroutines are launched together on the
 * shared scope. One mirrors the combined flags into splashVisible, one runs the initializers and
 * reports timing, and one forces the splash off after the delay. The two flag writers coordinate
 * through a lock on timeoutReached.
 */
package app.combine

import logging.Logger
import com.google.firebase.perf.performance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import startup.StartupInitializer
import startup.initializers.FirebaseStartupInitializer
import startup.initializers.RemoteConfigInitializer
import startup.initializers.UserInitializer
import java.util.concurrent.atomic.AtomicBoolean

public class StartupUseCaseImpl(
    public val firebaseInitializer: FirebaseStartupInitializer,
    public val remoteConfigInitializer: RemoteConfigInitializer,
    public val userInitializer: UserInitializer,
    public val scope: CoroutineScope
) : StartupUseCase {
    /**
     * Starts true so the splash shows until a combined flag emission or the timeout turns it off.
     */
    override public val splashVisible: AtomicBoolean = AtomicBoolean(true)
    /**
     * Set at most once, by the timeout coroutine, and also used as the lock shared by both writers
     * of splashVisible.
     */
    private val timeoutReached: AtomicBoolean = AtomicBoolean(false)
    private val initializers: List<StartupInitializer> = buildList {
        add(firebaseInitializer)
        add(remoteConfigInitializer)
        add(userInitializer)
    }

    override fun initialize() {
        scope.launch {
            initializers.map { it.flagFlow }.let {
                // With no flows to combine, a single false is used so the splash is hidden.
                if (it.isEmpty()) flowOf(false)
                else combine(it) { flags -> flags.any { flag -> flag } }
            }.collect { shouldShowSplash ->
                synchronized(timeoutReached) {
                    // After the timeout has fired, later flag emissions are ignored, so the splash
                    // cannot reappear.
                    if (!timeoutReached.get()) splashVisible.set(shouldShowSplash)
                }
            }
        }

        this.scope.launch {
            val startTime: Long = System.currentTimeMillis()
            Logger.tag("Startup").i("Starting startup initializers")
            //firebase must be initialized first through directly
            this@StartupUseCaseImpl.firebaseInitializer.initialize()

            // remote config and user initializers run in parallel
            val initializers: List<Deferred<Unit>> = listOf(
                async { this@StartupUseCaseImpl.remoteConfigInitializer.initialize() },
                async { this@StartupUseCaseImpl.userInitializer.initialize() }
            )

            // The measured duration spans the Firebase step plus the slower of the two parallel
            // initializers.
            initializers.forEach { it.await() }
            val duration: Long = System.currentTimeMillis() - startTime
            Logger.tag("Startup").i("Startup completed in ${duration}ms")
            try {
                val trace = com.google.firebase.Firebase.performance.newTrace("startup_initialization")
                trace.start()
                trace.putMetric("time_taken_ms", duration)
                // Reports 1 only if the timeout fired before this point in the run.
                trace.putMetric("timeout_occurred", if (this@StartupUseCaseImpl.timeoutReached.get()) 1L else 0L)
                trace.stop()
                Logger.tag("Startup").i("Firebase Performance trace for startup created with timeout status: ${this@StartupUseCaseImpl.timeoutReached.get()}")
            } catch (e: Exception) {
                Logger.tag("Startup").w(e, "Failed to create Firebase Performance trace")
            }
        }

        scope.launch {
            delay(10000L)
            synchronized(timeoutReached) {
                // If the flags already hid the splash, timeoutReached stays false and the trace
                // reports 0.
                if (splashVisible.get()) {
                    splashVisible.set(false)
                    timeoutReached.set(true)
                    Logger.tag("Startup").i("Startup timeout reached, releasing the splash screen")
                }
            }
        }
    }
}
