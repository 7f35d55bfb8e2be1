package app.config2

import app.paywall.ResultListener
import prefs.PrefsRepository

/**
 * Records in the prefs repository, for the signed-in user, what a finished purchase used up: the
 * campaign whose offer was bought, and the limited discount offer.
 */
class PrefsResultListener(private val repository: PrefsRepository) : ResultListener {
    /**
     * A null s is passed on as is.
     */
    override fun onResult(campaignId: String, s: String?) {
        repository.saveCampaignPopupSeen(campaignId, s)
    }

    override fun onMessage(s: String?) {
        repository.addLimitedDiscountOfferPopupSeen(s)
    }
}
