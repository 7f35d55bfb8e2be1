package app.messages2

/** How much of a long message text is shown. */
enum class ExpandState {
    COLLAPSED,
    HALF_EXPANDED,
    FULL_EXPANDED
}
