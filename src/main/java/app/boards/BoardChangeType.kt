package app.boards

/** What last happened to a board in a boards list; NO_CHANGE once the change is over 3 s old. */
enum class BoardChangeType {
    UNDEFINED,
    NO_CHANGE,
    BOARD_ADDED,
    BOARD_MODIFIED,
}
