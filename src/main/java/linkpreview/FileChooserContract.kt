package linkpreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one or more files of the given MIME type for a web page's file input; the result is the
 * chosen files' uris, or null when the picker was cancelled.
 */
class FileChooserContract : ActivityResultContract<String, Array<Uri>?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val clipData = intent.clipData
        if (clipData != null) {
            return Array(clipData.itemCount) { clipData.getItemAt(it).uri }
        }
        return intent.data?.let { arrayOf(it) }
    }
}
