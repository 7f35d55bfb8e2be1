package app.boards

/** How far a board's content has been loaded. */
enum class BoardDownloadState {
    UNDEFINED,
    NOT_STARTED,
    LOADING_NOW,
}
