/*
 * Load and display states that a web page preview can report, including a top-shadow toggle.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

enum class WebPagesLoadState {
    LOADING, PAGE_READY_TO_LOAD, PAGE_START_LOADING, PAGE_DATA_RECEIVED, PAGE_TOP_SHADOW_TOGGLE, FAILED
}
