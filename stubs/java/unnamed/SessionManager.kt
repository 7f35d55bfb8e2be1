// Stand-in for the support chat's session library (not served): a session manager whose presenter
// keeps the open support chat screen and closes it.
package unnamed

import android.app.Activity
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DefaultSessionConfig

object DefaultSessionStorage

object DefaultSessionTracker

object MainDispatcherHolder {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}

class MainThreadExecutor(private val dispatcher: CoroutineDispatcher) : Executor {
    override fun execute(command: Runnable) = dispatcher.dispatch(EmptyCoroutineContext, command)
}

class SessionManager(
    val config: DefaultSessionConfig,
    val scope: CoroutineScope,
    val executor: Executor,
    val storage: DefaultSessionStorage,
    val tracker: DefaultSessionTracker
) {
    val presenter = Presenter()

    class Presenter {
        /** The screen whose session was closed last. */
        var closed: Activity? = null
            private set

        fun close(activity: Activity) {
            closed = activity
        }
    }

    companion object {
        /** The installed manager, if any. */
        var instance: SessionManager? = null

        val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
