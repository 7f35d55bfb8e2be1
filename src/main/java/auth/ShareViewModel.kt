/*
 * Holds the URL builder and prefs repository, and offers a static helper that logs an inactive
 * event's payload locally.
 */
package auth

import app.analytics2.toEvent
import prefs.PrefsRepository
import analytics2.AnalyticsHelper
import app.video.BoardUrlBuilder

class ShareViewModel(
    val shareUtils: BoardUrlBuilder,
    val prefsRepository: PrefsRepository,
) {

    /**
     * This is a Lazy wrapper, so read state.value to create ShareState.
     */
    val state = lazy { ShareState() }

    companion object {
        fun logEvent(event: ImsEventInactive) {
            AnalyticsHelper.logEventLocal(event.payload.toEvent())
        }
    }
}
