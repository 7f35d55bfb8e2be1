/*
 * States of a PDF pick: idle, picked with a nullable URI, or failed.
 */
package app.folder.actions

import android.net.Uri

sealed class PdfPickResult {
    object Idle : PdfPickResult()
    class Picked(val uri: Uri?, name: String?) : PdfPickResult()
    class Failed(val error: PdfLoadError) : PdfPickResult()
}
