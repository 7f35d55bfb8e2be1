package pagestate

/** Whether the page editor is only showing the page or has an item open for editing. */
sealed class PageMode {
    data object Default : PageMode()
    data object Editing : PageMode()
}
