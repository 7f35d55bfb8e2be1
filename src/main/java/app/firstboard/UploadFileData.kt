/*
 * Holds one upload's state: the local source, the remote link, the PDF title and thumbnail, and an
 * upload error.
 */
package app.firstboard

import android.net.Uri

data class UploadFileData(
    val id: String,
    var localFileUri: Uri?,
    var remoteFileLink: String?,
    var pdfTitle: String?,
    var pdfThumbnail: String?,
    var errorUploading: String?
) {
    /**
     * Starts an upload record with only its id, so every other field is null until it is filled
     * in.
     */
    constructor(id: String) : this(id, null, null, null, null, null)

    override fun toString(): String {
        return "UploadFileData(id=$id, localFileUri=$localFileUri, " +
                "remoteFileLink=$remoteFileLink, pdfTitle=$pdfTitle, " +
                "pdfThumbnail=$pdfThumbnail, errorUploading=$errorUploading)"
    }
}
