/*
 * Runnable that shows the nav controller, clears the boards router selection and selects bottom
 * nav item 2 if needed.
 */
package app.root

import co.selnenia.blisskeyboard.ui.RootActivity

internal class BottomNavResetTask(
    private val activity: RootActivity
) : Runnable {
    override fun run() {
        activity.navController.setVisible(true)
        activity.boardsRouter.clearSelection()
        if (activity.bottomNav?.selectedItemId != 2) {
            activity.bottomNav?.selectedItemId = 2
        }
    }
}
