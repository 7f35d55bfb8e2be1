/*
 * Handles the notification permission result by logging whether it was allowed and recording a
 * denial in the host's preferences.
 */
package app.notifications

import analytics2.AnalyticsHelper
import androidx.activity.result.ActivityResultCallback
import app.analytics2.SourceOnlyEvent

class NotificationPermissionCallback(
    private val host: AppNotificationsFragment
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            AnalyticsHelper.logAnalyticsEvent(SourceOnlyEvent("app_notifications_allowed", null), false)
        } else {
            AnalyticsHelper.logAnalyticsEvent(SourceOnlyEvent("app_notifications_not_allowed", null), false)
            host.prefsRepository.setAllowNotificationsDenied()
        }
        // Runs after both branches, so the flow moves on whether or not permission was granted.
        host.onNextClicked()
    }
}
