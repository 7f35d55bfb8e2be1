package co.selnenia.blisskeyboard.ui.boards.main.model

/**
 * BranoZoConfigurations.emptyData() builds this with both indicators at zero.
 */
data class BranoZoDatesConfiguration(
    val branoZoDaysLeftIndicator: Int,
    val branoZoHoursLeftIndicator: Int
)
