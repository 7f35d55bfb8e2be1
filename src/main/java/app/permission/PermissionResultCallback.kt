package app.permission

/**
 * Callback invoked when a permission request result is received.
 */
internal class PermissionResultCallback(
    private val permissionState: NotificationPermissionState,
    private val onResult: (isGranted: Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        // Status is refreshed before onResult runs, so the callback already sees the new status.
        permissionState.statusState.value = permissionState.computeStatus()
        onResult(isGranted)
    }
}
