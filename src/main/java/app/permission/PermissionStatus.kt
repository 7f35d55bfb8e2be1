package app.permission

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Whether a runtime permission is held: [Granted], or [Denied] with whether the system asks the
 * app to show its rationale before asking again.
 */
sealed interface PermissionStatus {
    data object Granted : PermissionStatus

    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

/** A permission's current [status], as the permission states of this package hold it. */
interface PermissionStateHolder {
    val status: PermissionStatus
}

/** The dispose half of [LifecycleRegistrationEffect]: removes the observer it added. */
internal class LifecycleUnregisterHandle(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
