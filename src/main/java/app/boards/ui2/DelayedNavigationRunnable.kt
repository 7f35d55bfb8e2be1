package app.boards.ui2

/**
 * navigateToBoard's step once the keyboard had time to close: the welcome screen when [showWelcome],
 * else the main screen with the back stack cleared.
 */
class DelayedNavigationRunnable(
    private val fragment: BoardNavigationFragment,
    private val showWelcome: Boolean,
    private val email: String?,
    private val startedFromMenu: Boolean,
    private val shareFolderShortcut: String?,
) : Runnable {
    override fun run() {
        if (showWelcome) {
            fragment.openWelcome(email, shareFolderShortcut, startedFromMenu)
        } else {
            fragment.openMain(shareFolderShortcut, true)
        }
    }
}
