/*
 * A discount percentage plus the timestamp at which the offer expires.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

data class LimitedTimeDiscountData(
    val discountInPercent: Int,
    val expireTimestamp: Long
)
