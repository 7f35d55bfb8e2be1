package app.permission

/**
 * A [PermissionStateHolder] implementation that holds a fixed [PermissionStatus].
 */
class FixedPermissionState(
    override val status: PermissionStatus,
) : PermissionStateHolder
