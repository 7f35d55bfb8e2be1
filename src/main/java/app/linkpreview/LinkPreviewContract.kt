/*
 * Launches LinkPreviewActivity for a link and reports back only whether it finished with
 * RESULT_OK. createIntent builds the launch intent and parseResult turns the result code into a
 * Boolean.
 */
package app.linkpreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.video.LinkDetector
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.boards.linkpreview.LinkPreviewActivity

class LinkPreviewContract :
    ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(BoardsApp.appContext, LinkPreviewActivity::class.java).apply {
            // The raw input is passed through LinkDetector.withHttps first, so the activity
            // receives the normalized form.
            putExtra("link_preview_key", LinkDetector.withHttps(input))
            putExtra("extra_change_user_agent", true)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Every other code, including RESULT_CANCELED, maps to false, and data in the returned
        // intent is never read.
        return resultCode == Activity.RESULT_OK
    }
}
