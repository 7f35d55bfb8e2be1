package app.ui.uploadvideo

/** The upload screen's mode, under the name the video preview's edit action uses. */
typealias EditorMode = UploadMode
