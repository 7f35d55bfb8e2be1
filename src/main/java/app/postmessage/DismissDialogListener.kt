package app.postmessage

import app.dialog.AppDialog

/**
 * Only dismisses the dialog and takes no further action.
 */
class DismissDialogListener : (AppDialog) -> Unit {
    override fun invoke(appDialog: AppDialog) {
        appDialog.dismiss()
    }
}
