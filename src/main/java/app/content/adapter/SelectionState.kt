package app.content.adapter

/** How an item of a folder shows while items are being picked, edited or deleted. */
enum class SelectionState {
    NORMAL,
    SELECTED,
    SET_PARAMS,
    GRAYED_OUT,
    SELECTION_ACTIVE,
    DELETE_ACTIVE,
}
