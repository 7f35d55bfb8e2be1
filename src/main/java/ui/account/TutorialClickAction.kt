/*
 * Handles two click actions: kind 0 logs the tutorials click and shows a string resource through
 * the root router, and any other kind runs a wrapped callback.
 */
package ui.account


class TutorialClickAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val b = target as SettingsFragment ;
                AccountViewModel.showToast("app_account_tutorials_click");
                val rootRouter = b.rootRouter
                val string = b.getString(2131951776);
                // The false argument is passed through to showMessage unchanged.
                rootRouter.showMessage(string, false)
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
