package prefs

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import co.selnenia.blisskeyboard.BoardsApp
import gallery.GallerySave
import java.io.File

/**
 * The gallery saver the editors and fragments get: saves downloaded images into the gallery. The
 * write permission is only needed below Android 10; once the user chose never to be asked again
 * (stored in [prefsRepository]) it counts as refused. Built around the preferences repository.
 */
class PrefsSource(val prefsRepository: PrefsRepository) : GallerySave {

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

    /** Copies the image at [uri] into the device's pictures as [fileName]; [callback] gets whether it worked. */
    override fun saveImage(uri: Uri, fileName: String, callback: (Boolean) -> Unit) {
        val resolver = BoardsApp.appContext.contentResolver
        val saved = runCatching {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                // A stored image's file is named by its key, without an extension, so its type reads as
                // no image's; such an image is saved as JPEG, as the keyboard declares it.
                put(MediaStore.Images.Media.MIME_TYPE, resolver.getType(uri)?.takeIf { it.startsWith("image/") } ?: "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                } else {
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    put(MediaStore.Images.Media.DATA, File(dir, fileName).absolutePath)
                }
            }
            val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return@runCatching false
            resolver.openInputStream(uri).use { input ->
                resolver.openOutputStream(target).use { output ->
                    if (input == null || output == null) return@runCatching false
                    input.copyTo(output)
                }
            }
            true
        }.getOrDefault(false)
        callback(saved)
    }
}
