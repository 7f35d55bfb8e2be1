/*
 * Holds nullable eligibility, activity and expiry values, plus the last used period index, trial
 * plan and duration.
 */
package co.selnenia.blisskeyboard.subscription.monetization.paywall.model

import java.util.Date

data class BranoZo(
    val eligible: Boolean? = null,
    val active: Boolean? = null,
    val expires: Date? = null,
    val lastUsedPeriodIdx: Int? = null,
    val lastUsedTrialPlan: String? = null,
    val lastUsedDuration: Int? = null
)
