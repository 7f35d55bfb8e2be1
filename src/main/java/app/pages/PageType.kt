package app.pages

/**
 * Where a page was opened from. It travels to the pages screen by name under "came_from_key",
 * and a missing argument reads as UNDEFINED.
 */
enum class PageType {
    UNDEFINED,
    HOME_PAGE,
    TEMPLATES_GALLERY,
}
