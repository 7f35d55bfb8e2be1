package prefs

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import co.selnenia.blisskeyboard.BoardsApp
import java.io.File

/**
 * The board editor's access to the device: saves downloaded images into the gallery. Built by the
 * view model component around the preferences repository.
 */
class PrefsSource(val prefsRepository: PrefsRepository) {

    /** Copies the image at [uri] into the device's pictures as [fileName]; [callback] gets whether it worked. */
    fun saveImage(uri: Uri, fileName: String, callback: (Boolean) -> Unit) {
        val resolver = BoardsApp.appContext.contentResolver
        val saved = runCatching {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, resolver.getType(uri) ?: "image/jpeg")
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
