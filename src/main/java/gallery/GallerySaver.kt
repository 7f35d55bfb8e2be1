package gallery

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import prefs.PrefsRepository
import prefs.PrefsSource

/**
 * The gallery saver the fragments get: the write permission is only needed below Android 10;
 * once the user chose never to be asked again (stored in [prefsRepository]) it counts as refused.
 * The copy itself is done by [PrefsSource].
 */
class GallerySaver(val prefsRepository: PrefsRepository) : GallerySave {

    private val source = PrefsSource(prefsRepository)

    override fun checkPermission(activity: Activity): GallerySave.PermissionState = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED -> GallerySave.PermissionState.GRANTED
        prefsRepository.isNeverAskAgainImageSave() -> GallerySave.PermissionState.DENIED
        else -> GallerySave.PermissionState.REQUESTABLE
    }

    override fun check(activity: Activity): GallerySave.PermissionResult =
        when (checkPermission(activity)) {
            GallerySave.PermissionState.GRANTED -> GallerySave.PermissionResult.Granted
            GallerySave.PermissionState.REQUESTABLE -> GallerySave.PermissionResult.PermissionsUnavailable
            GallerySave.PermissionState.DENIED -> GallerySave.PermissionResult.PermissionsCouldNotBeGranted
        }

    override fun saveImage(uri: Uri, fileName: String, callback: (Boolean) -> Unit) {
        source.saveImage(uri, fileName, callback)
    }
}
