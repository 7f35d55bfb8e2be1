/*
 * Bridges the callback-based Android MeasurementManager to suspend functions. Each call that
 * reaches the platform suspends in suspendCancellableCoroutine, and asOutcomeReceiver from
 * androidx core either resumes the coroutine with the result or resumes it with the reported
 * error, which is then thrown. The public overrides delegate to private helpers that hold the
 * platform calls, so b, c and e are the paths that reach the platform.
 */
package y2

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

open class MeasurementManagerImplCommon(val mMeasurementManager: MeasurementManager) : c_2() {

    override suspend fun a(request: a_2) {
        h(request)
    }

    /**
     * Suspends until the platform reports the measurement API status, then returns that Int.
     */
    override suspend fun b(): Int {
        return suspendCancellableCoroutine { continuation ->
            mMeasurementManager.getMeasurementApiStatus({
                it.run()
            }, continuation.asOutcomeReceiver())
        }
    }

    override suspend fun c(uri: Uri, event: InputEvent?) {
        j(uri, event)
    }

    override suspend fun d(request: n_2) {
        k(request)
    }

    override suspend fun e(uri: Uri) {
        l(uri)
    }

    override suspend fun f(request: o_2) {
        suspendCancellableCoroutine<Unit> {
            TODO("Not yet implemented")
        }
    }

    override suspend fun g(request: p_2) {
        suspendCancellableCoroutine<Unit> {
            TODO("Not yet implemented")
        }
    }

    private suspend fun h(request: a_2) {
        suspendCancellableCoroutine<Unit> {
            TODO("Not yet implemented")
        }
    }

    private suspend fun j(uri: Uri, event: InputEvent?) {
        // Resumes once source registration completes. The result is typed Any, and c discards it.
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerSource(uri, event, {
                it.run()
            }, continuation.asOutcomeReceiver())
        }
    }

    private suspend fun k(request: n_2) {
        coroutineScope {
            TODO("Not yet implemented")
        }
    }

    /**
     * Works like j, but registers a trigger, which takes no input event.
     */
    private suspend fun l(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerTrigger(uri, {
                it.run()
            }, continuation.asOutcomeReceiver())
        }
    }
}
