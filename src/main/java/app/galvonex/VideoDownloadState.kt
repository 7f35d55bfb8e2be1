package app.galvonex

/** Whether the user may download a board's video: yes, not on a paid plan, or not offered to the user. */
sealed interface VideoDownloadState {
    data object Available : VideoDownloadState
    data object NotMonetized : VideoDownloadState
    data object Unavailable : VideoDownloadState
}
