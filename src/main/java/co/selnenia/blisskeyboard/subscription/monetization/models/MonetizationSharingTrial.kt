/*
 * Trial status worked out from a count of shares left.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

enum class MonetizationSharingTrial(val eventName: String) {
    Active("active"),
    Finished("finished");

    companion object {
        /**
         * Any positive count gives Active. Zero or a negative count, such as 0 or -1, gives
         * Finished.
         */
        fun fromInt(sharesLeft: Int): MonetizationSharingTrial =
            if (sharesLeft > 0) Active else Finished
    }
}
