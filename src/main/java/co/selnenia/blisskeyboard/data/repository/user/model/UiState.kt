/*
 * Holds UI display flags and a list of banner strings; every flag defaults to false and the list
 * defaults to empty.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

/**
 * Shared default for both boards-limitations flags, so both start equal.
 */
private const val BOARDS_LIMITATIONS_SHOWN_DEFAULT = false

data class UiState(
    val bannersShown: List<String> = listOf(),
    val boardsLimitationsAnnouncementShown: Boolean = BOARDS_LIMITATIONS_SHOWN_DEFAULT,
    val boardsLimitationsShortAnnouncementShown: Boolean = BOARDS_LIMITATIONS_SHOWN_DEFAULT,
    val showEndOfBranoZoScreen: Boolean = false,
    val webAppThemesPickerBannerShown: Boolean = false
)
