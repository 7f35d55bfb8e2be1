package app.notifications

import androidx.activity.result.ActivityResult

/**
 * Sends the host's router back on any activity result and ignores the result itself.
 */
class RouterDismissOnClick(
    private val host: AppNotificationsFragment
) : (ActivityResult) -> Unit {

    override fun invoke(it: ActivityResult) {
        host.router.navigateBack(null)
    }
}
