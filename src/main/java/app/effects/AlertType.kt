package app.effects

/** The alert dialogs that the board content editor asks its screen to show. */
enum class AlertType {
    DELETE_FOLDER_WITH_CONTENT,
    DELETE_BOARD_WITH_CONTENT,
    DELETE_BOARD_WITH_MEMBERS,
    LEAVE_BOARD,
    VIDEO_FILE_UNKNOWN_ERROR,
    VIDEO_FILE_SIZE_ERROR,
    VIDEO_FILE_DURATION_ERROR,
    VIDEO_FILE_EXTENSION_ERROR,
    SHARES_LIMIT_REACHED,
}
