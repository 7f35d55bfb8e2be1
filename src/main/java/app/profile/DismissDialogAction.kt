package app.profile

import app.dialog.AppDialog

/**
 * Dismisses the given [AppDialog].
 */
class DismissDialogAction : (AppDialog) -> Unit {

    /**
     * Only dismisses; unlike DismissDialogRouter, nothing is notified afterwards.
     */
    override fun invoke(d: AppDialog) {
        d.dismiss()
    }
}
