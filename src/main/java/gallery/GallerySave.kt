package gallery

import android.app.Activity
import android.net.Uri

/**
 * Saves images into the device gallery and tells whether the storage permission that this needs
 * is held, can still be requested, or was refused for good.
 */
interface GallerySave {

    enum class PermissionState { REQUESTABLE, DENIED, GRANTED }

    enum class PermissionResult { Granted, PermissionsUnavailable, PermissionsCouldNotBeGranted }

    fun checkPermission(activity: Activity): PermissionState

    fun check(activity: Activity): PermissionResult

    fun saveImage(uri: Uri, fileName: String, callback: (Boolean) -> Unit)
}
