/*
 * Standalone contract that shares an MP4 video by URI through a chooser, then reads the stream URI
 * back from the result intent as a string.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import co.selnenia.blisskeyboard.R

class VideoShareIntent : ActivityResultContract<Uri, String>() {
    override fun createIntent(
        context: Context,
        input: Uri,
    ): Intent {
        val shareIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "video/mp4"
                putExtra(Intent.EXTRA_STREAM, input)
            }
        // The chooser title comes from the share_video string resource.
        return Intent.createChooser(shareIntent, context.getString(R.string.share_video))
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): String {
        // This is null when there is no result intent or it has no EXTRA_STREAM.
        val uri = intent?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.toString()
        // Returns the URI only when the result is RESULT_OK and a URI came back; a cancelled
        // chooser, for example, gives "".
        return if (resultCode == Activity.RESULT_OK && uri != null) uri else ""
    }
}
