package app.content

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData

import com.google.gson.Gson

import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a suspended share with share data built from a media URI.
 *
 * @property continuation Suspended share coroutine continuation.
 */
class ShareUriResultHandler(
    private val continuation: CancellableContinuation<String>
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val gson = Gson()

        // Content URIs get their type from the resolver; other URIs have it guessed from the file
        // extension. Either lookup may return null, leaving mimeType null.
        val type = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = BoardsApp.appContext.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            // The extension is lowercased before lookup, so "photo.JPG" is looked up as "jpg".
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }

        val json = gson.toJson(
            ShareIntentData(
                mimeType = type,
                uri = uri.toString(),
            )
        )

        continuation.resume(json)
    }
}
