/*
 * Dialog callback that dismisses the dialog, then opens the support URL in the link preview screen
 * through the given fragment.
 */
package app.boards.ui2

import android.content.Intent
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.boards.linkpreview.LinkPreviewActivity
import com.afollestad.materialdialogs.MaterialDialog

class OpenSupportLinkAction(val fragment: BoardNavigationFragment): (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()

        val intent = Intent(BoardsApp.appContext, LinkPreviewActivity::class.java)
        // The preview screen reads the URL from the "link_preview_key" extra.
        intent.putExtra("link_preview_key", "https://support.example")
        fragment.startActivity(intent)
    }
}
