package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observer that re-checks permission status on lifecycle events.
 */
internal class PermissionLifecycleObserver(
    private val targetEvent: Lifecycle.Event,
    private val permissionState: NotificationPermissionState,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Re-check the permission status on the target event unless it is already granted.
        if (event == targetEvent && permissionState.status != PermissionStatus.Granted) {
            // The status is reassigned even when unchanged; with neverEqualPolicy this still
            // notifies readers.
            permissionState.statusState.value = permissionState.computeStatus()
        }
    }
}
