package app.pages

/**
 * How the pages screen was opened: NONE for an existing page, CREATED for a page that was just
 * created. It travels to the screen by ordinal, and a missing argument reads as NONE.
 */
enum class CreatingMode {
    NONE,
    CREATED,
}
