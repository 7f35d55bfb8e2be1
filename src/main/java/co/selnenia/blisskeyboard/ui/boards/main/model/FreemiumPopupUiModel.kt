/*
 * Freemium popup UI state; defaults are hidden with a zero share count.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

data class FreemiumPopupUiModel(
    val isPopupVisible: Boolean = false,
    val shareCount: Int = 0,
)
