/*
 * Renders each PdfPickResult on the preview fragment: Idle shows the spinner, Failed shows an
 * error text or, for other errors, leaves the screen, and Picked loads the uri into the PDF view.
 * Every branch dereferences binding with !!, so it must run only while the fragment's view exists.
 */
package app.folder.actions

import android.graphics.Color
import android.view.View
import app.timing.hide
import app.timing.show
import co.selnenia.blisskeyboard.R
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle

class PdfStateObserver(private val fragment: PdfPreviewFragment) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val it = value as PdfPickResult
        when (it) {
            is PdfPickResult.Failed -> {
                fragment.binding!!.messageText.show()
                fragment.binding!!.progress.hide()
                // Only FILE_CORRUPTED and PDF_PASSWORD_PROTECTED get a message; any other error
                // notifies the router, shows the item's text through the root router if there is
                // one, and leaves the message empty.
                fragment.binding!!.messageText.text = when (it.error) {
                    PdfLoadError.FILE_CORRUPTED -> fragment.getString(R.string.err_mc_folder_shortcut_explain)
                    PdfLoadError.PDF_PASSWORD_PROTECTED -> fragment.getString(R.string.err_mc_pdf_password_protected)
                    else -> {
                        fragment.router.onValueChanged(null)
                        fragment.folderItem?.text?.also { text ->
                            fragment.rootRouter.showMessage(text)
                        }
                        ""
                    }
                }
            }
            is PdfPickResult.Picked -> {
                // During an upload the document stays at half opacity under the spinner; otherwise
                // the spinner goes and opacity returns to full.
                if (fragment.fileUploading) {
                    fragment.binding!!.progress.show()
                    fragment.binding!!.pdfView.alpha = 0.5f
                } else {
                    fragment.binding!!.progress.hide()
                    fragment.binding!!.pdfView.alpha = 1.0f
                }

                fragment.binding!!.messageText.hide()
                fragment.fileUri = it.uri
                val configurator = fragment.binding!!.pdfView.fromUri(fragment.fileUri)
                val scrollHandle = DefaultScrollHandle(fragment.context)
                scrollHandle.visibility = View.INVISIBLE
                scrollHandle.setTextColor(Color.BLACK)
                scrollHandle.setTextSize(16)
                configurator.scrollHandle(scrollHandle)
                    .spacing(2)
                    .enableAntialiasing(true)
                    .onPageChange(FragmentHolder(fragment))
                    // Called only after every setting above.
                    .load()

            }
            is PdfPickResult.Idle -> {
                // Hides an earlier error so only the spinner shows while loading.
                fragment.binding!!.messageText.hide()
                fragment.binding!!.progress.show()
            }
        }
    }
}
