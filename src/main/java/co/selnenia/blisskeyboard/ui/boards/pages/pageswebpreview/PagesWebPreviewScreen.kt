/*
 * Preview screen kinds, each paired with its string type identifier.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

enum class PagesWebPreviewScreen(val type: String) {
    VIEWER_PREVIEW("viewerPreview"),
    EDITOR_PREVIEW("editorPreview"),
    SHARED_PAGE("sharedPage"),
}
