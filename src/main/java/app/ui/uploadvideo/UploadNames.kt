package app.ui.uploadvideo

/** The upload checks' error dialogs each close on their button: the three dismiss actions. */
typealias FileTypeErrorButtonListener = DismissDialogAction
typealias FileSizeErrorButtonListener = DismissDialogAction2
typealias FileLengthErrorButtonListener = DismissDialogAction3

/** What the upload screen was opened to do, under the name the pick listener uses. */
typealias EditItemMode = UploadMode
