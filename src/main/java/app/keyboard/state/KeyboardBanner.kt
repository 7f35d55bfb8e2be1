/*
 * Lists the banner kinds the keyboard can show; the interface is sealed, so a when over them must
 * cover all four.
 */
package app.keyboard.state

import app.monetization.CampaignBannerKeyboardInfo

sealed interface KeyboardBanner {
    data class LimitedTimeDiscount(
        val discountInPercent: Int,
        val expireTimestamp: Long,
    ) : KeyboardBanner

    data class Campaign(
        val info: CampaignBannerKeyboardInfo,
    ) : KeyboardBanner

    data object BulkSharesUpgrade : KeyboardBanner

    data class DailySharesCountdown(
        val secondsLeft: Int,
    ) : KeyboardBanner
}
