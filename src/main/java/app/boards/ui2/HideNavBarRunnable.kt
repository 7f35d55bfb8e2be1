package app.boards.ui2

/**
 * Hides the root activity's navigation bar; posted when a screen other than the tab screens
 * resumes in the board host.
 */
class HideNavBarRunnable(private val fragment: BoardNavigationFragment) : Runnable {
    override fun run() {
        fragment.rootRouter.hide()
    }
}
