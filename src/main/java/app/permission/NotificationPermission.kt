/*
 * Keeps a NotificationPermissionState current while composed by registering a
 * PermissionLifecycleObserver on the surrounding lifecycle; the observer recomputes the status on
 * the chosen event, which is resume by default.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

@Composable
fun observePermission(
    permissionState: NotificationPermissionState,
    targetEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    // Remembered per state, so recomposition reuses one observer instead of registering a new one
    // each time.
    val observer = remember(permissionState) { PermissionLifecycleObserver(targetEvent, permissionState) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on lifecycle and observer, so a new owner or a new state disposes the old registration
    // and registers again.
    DisposableEffect(lifecycle, observer) {
        LifecycleRegistrationEffect(lifecycle, observer).invoke(this)
    }
}
