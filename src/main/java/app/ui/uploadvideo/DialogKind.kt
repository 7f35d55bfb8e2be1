package app.ui.uploadvideo

/** The dialogs of the video upload screens; the awareness dialog's content lambda names its kind. */
enum class DialogKind {
    Awareness,
}
