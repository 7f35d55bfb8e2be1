package app.video

/**
 * Result of VideoFileUtils.validate; callers rely on this order (OK, type, size, length).
 */
enum class VideoValidationErrorCode {
    OK,
    NOT_SUPPORTED_FILE_TYPE,
    FILE_TOO_BIG,
    FILE_TOO_LONG,
}
