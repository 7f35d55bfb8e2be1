/*
 * Runnable that calls the boards router's openOnboarding with false.
 */
package app.root

import co.selnenia.blisskeyboard.ui.RootActivity

internal class BoardsRouterDisableTask(
    private val activity:  RootActivity
) : Runnable {
    override fun run() {
        activity.boardsRouter.openOnboarding(false)
    }
}
