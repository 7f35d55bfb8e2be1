/*
 * Wraps banner date settings; emptyData yields both day and hour indicators at zero.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

data class BranoZoConfigurations(val banners: BranoZoDatesConfiguration) {
    companion object {
        fun emptyData() = BranoZoConfigurations(
            banners = BranoZoDatesConfiguration(0, 0)
        )
    }
}
