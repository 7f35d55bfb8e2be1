package app.monetization

import co.selnenia.blisskeyboard.subscription.monetization.models.LogUsageEventType

/** The usage event type under the name its callers use. */
typealias BoardAction = LogUsageEventType
