package app.folder.actions

/**
 * Why a PDF could not be shown; the preview names each kind in its message.
 */
enum class PdfLoadError {
    FILE_CORRUPTED,
    PDF_PASSWORD_PROTECTED,
}
