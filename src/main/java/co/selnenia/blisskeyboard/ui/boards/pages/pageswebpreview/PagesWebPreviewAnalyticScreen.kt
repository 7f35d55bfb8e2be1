/*
 * Pairs each page preview context with the screen name used for analytics.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

enum class PagesWebPreviewAnalyticScreen(val analyticValue: String) {
    PREVIEW("page_preview"),
    EDITOR("page_preview_in_editor"),
}
