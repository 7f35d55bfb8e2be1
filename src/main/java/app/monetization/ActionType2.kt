package app.monetization

import co.selnenia.blisskeyboard.subscription.monetization.models.AwarenessBannerType

/** Where a campaign banner shows; the server names it by AwarenessBannerType.serverName. */
typealias ActionType2 = AwarenessBannerType
