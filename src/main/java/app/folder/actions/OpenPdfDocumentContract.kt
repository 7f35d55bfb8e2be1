package app.folder.actions

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class OpenPdfDocumentContract : ActivityResultContracts.OpenDocument() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        // The later putExtra replaces the caller's input types, so only PDFs can be picked.
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
            .apply {
                // Restrict results to only PDF files
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
                // Grant read and write permission on the picked document
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
    }

}
