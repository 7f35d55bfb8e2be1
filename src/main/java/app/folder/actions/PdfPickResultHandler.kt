/*
 * Handles the result of a document pick for a FolderEditFragment host. A null uri only signals the
 * router with null. Otherwise the handler reads the file size and sets the item title from the
 * file name. Over 50,000,000 bytes, it closes via the router and shows a dialog. Otherwise it
 * keeps the uri with a persisted read grant and reveals the form.
 */
package app.folder.actions

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber
import com.afollestad.materialdialogs.MaterialDialog

/** Handles the PDF file picked for the edited item. */
internal class PdfPickResultHandler(private val host: app.content.BaseContentItemFragment<*>) : ActivityResultCallback<android.net.Uri?> {

    override fun onActivityResult(result: android.net.Uri?) {
        val f = host as FolderEditFragment
        val uri = result as android.net.Uri?
        uri?.let {
            // The size stays -1 when it can't be read, so an unreadable size passes the limit
            // check and the file is accepted.
            var fileSize: Long = -1
            try {
                val fileDescriptor = BoardsApp.appContext.contentResolver.openAssetFileDescriptor(result as android.net.Uri, "r")
                fileDescriptor?.use { fd -> fileSize = fd.length }
            } catch (ex: Exception) {
                Timber.d("### Error getting pdf file size. Details: ${ex.localizedMessage}")
            }
            val fileName = app.util.getFileName(result as android.net.Uri) ?: "pdf_document.pdf"
            // Drops a trailing .pdf in any case, so "Report.PDF" becomes "Report"; other names are
            // kept whole.
            f.folderItem?.title = if (fileName.takeLast(4).lowercase(java.util.Locale.getDefault()) == ".pdf")
                fileName.dropLast(4) else fileName

            if (fileSize > 50000000) {  // 50 MB
                (f.router as app.boards.ui2.IntegerListener).onValueChanged(null)
                // File too large: tell the user
                val pdfDialogBuilder = MaterialDialog(f.activity as android.content.Context)
                pdfDialogBuilder.title(R.string.audio_input_dialog_title_youtube, null)
                pdfDialogBuilder.message(R.string.audio_input_dialog_msg_youtube)
                pdfDialogBuilder.negativeButton(R.string.cancel, click = DialogDismissAction())
                pdfDialogBuilder.show()
            } else {
                // Keep the picked file and show it in the form
                f.pdfUri = result as android.net.Uri
                // The persistable grant keeps read access to this uri beyond the current pick
                // result.
                f.activity?.contentResolver?.takePersistableUriPermission(result as android.net.Uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                app.timing.ViewUtils.hide(f.binding!!.progress)
                app.timing.ViewUtils.show(f.binding!!.titleInput)
                app.timing.ViewUtils.show(f.binding!!.descriptionInput)
                f.folderItem?.title?.let { f.binding!!.titleInput.setText(it) }
                f.binding!!.descriptionInput.text = f.contentRepository.getLocalPath(app.video.CacheKeys.randomString(28))
                f.menuDone?.setVisible(true)
                // The keyboard is requested 100 ms later on the main thread, after the title field
                // has been made visible.
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ f.showKeyboard() }, 100L)
            }
        } ?: run {
            (f.router as app.boards.ui2.IntegerListener).onValueChanged(null)
        }
    }
}
