package app.effects

/**
 * What the board editor's content area is doing: browsing, selecting items, naming a new folder
 * or editing the title, or showing an empty board.
 */
enum class ContentMode {
    REGULAR,
    SELECTION,
    CREATE_FOLDER,
    EDIT_TITLE,
    EMPTY_BOARD,
    EMPTY_PAGES_BOARD,
}
