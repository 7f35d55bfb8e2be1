package app.permission

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Effect body that returns the disposable handle for the permission state.
 */
internal class PermissionEffectFactory(
    private val permissionState: NotificationPermissionState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope is unused; every call returns a new handle for the same state.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        PermissionDisposableHandle(permissionState)
}
