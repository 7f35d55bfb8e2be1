package app.config2

import app.paywall.ResultListener
import app.prefs.PrefsRepository

/**
 * Forwards each event to the prefs repository unchanged.
 */
class PrefsResultListener(private val repository: PrefsRepository) : ResultListener {
    /**
     * A null s is passed on as is.
     */
    override fun onResult(campaignId: String, s: String?) {
        repository.onResult(campaignId, s)
    }

    override fun onMessage(s: String?) {
        repository.onMessage(s)
    }
}
