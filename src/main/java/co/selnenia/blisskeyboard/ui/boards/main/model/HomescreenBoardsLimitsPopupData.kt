/*
 * Carries the boards limit count for the popup as text, not a number.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

data class HomescreenBoardsLimitsPopupData(
    val boardsLimitsCount: String,
)
