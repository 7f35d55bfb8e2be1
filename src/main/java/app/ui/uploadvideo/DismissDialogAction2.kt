package app.ui.uploadvideo

import dialogs.AppDialog

/**
 * Keeps no state and dismisses whichever dialog it is handed.
 */
class DismissDialogAction2 : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        dialog.dismiss()
    }
}
