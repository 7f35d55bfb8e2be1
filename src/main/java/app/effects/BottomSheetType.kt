package app.effects

/** Which sheet of the video sharing flow is open: none, the share-or-download choice, or the download progress. */
enum class BottomSheetType {
    NONE,
    SHARE_METHOD_SELECTION,
    DOWNLOADING_FILE,
}
