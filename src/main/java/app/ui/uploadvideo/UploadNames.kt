package app.ui.uploadvideo

/** What the upload screen was opened to do, under the name the pick listener uses. */
typealias EditItemMode = UploadMode
