package app.notifications

import android.os.Bundle

/**
 * Sends the host's router back for any key and bundle, and uses neither value.
 */
class RouterDismissOnResult(
    private val host: AppNotificationsFragment
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        host.router.navigateBack(null)
    }
}
