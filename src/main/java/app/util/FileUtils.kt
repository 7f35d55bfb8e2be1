/*
 * Small helpers for copying files, naming and typing URIs, and building resource URIs. isPdf
 * relies on getMimeType's extension lookup, and getFileName reads through the app-wide context's
 * content resolver.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import co.selnenia.blisskeyboard.BoardsApp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun File.copyFile(file: File) {
    // Both streams are closed by use even if copyTo throws, and the target file is overwritten.
    FileInputStream(this).use { input ->
        FileOutputStream(file).use {output->
            input.copyTo(output)
        }
    }
}

fun getFileName(uri: Uri): String? {
    var result: String? = null
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        BoardsApp.appContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex > -1) {
                    result = cursor.getString(columnIndex)
                } else {
                    // A content row without a display-name column returns null at once and skips
                    // the path fallback.
                    return null
                }
            }
        }
    }
    // Reached for non-content schemes or an empty cursor; a path of /docs/a.pdf yields a.pdf.
    if (result == null) {
        result = uri.path
        val cut = result!!.lastIndexOf('/')
        if (cut != -1) {
            result = result!!.substring(cut + 1)
        }
    }
    return result
}

fun getMimeType(url: String?): String? {
    if (url == null) return null

    // With no dot, lastIndexOfAny gives -1, so the whole string becomes the extension.
    val extension: String? = url.substring(url.lastIndexOfAny(charArrayOf('.')) + 1)

    val mime = MimeTypeMap.getSingleton()
    return mime.getMimeTypeFromExtension(extension)
}

fun getResourceUri(context: Context, resourceId: Int): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.packageName)
        .path(resourceId.toString())
        .build()
}

fun isPdf(url: String?): Boolean {
    // Dropbox links are never treated as PDFs
    if(url?.startsWith("https://www.dropbox.com") == true) return false
    val mime = getMimeType(url)
    return mime == "application/pdf"
}
