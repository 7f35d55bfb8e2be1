package app.selbetro

/**
 * Which restriction a failed setOptions call was changing: copying the board's content, or
 * sharing its folders.
 */
enum class ShareAccessMode {
    COPY,
    SHARE_FOLDER,
}
