/*
 * Closes the given dialog and does nothing else.
 */
package app.postmessage

import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogListener : (MaterialDialog) -> Unit {
    override fun invoke(appDialog: MaterialDialog) {
        appDialog.dismiss()
    }
}
