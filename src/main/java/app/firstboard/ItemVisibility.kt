package app.firstboard

/** The quick-replies board's footer button: hidden, Skip while the step is empty, Next once it has items. */
enum class ItemVisibility {
    HIDDEN,
    SKIP,
    NEXT,
}
