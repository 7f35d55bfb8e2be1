package app.dialog

import m8.e_2

/**
 * Listener whose only effect is closing the dialog it receives.
 */
class DismissDialogAction : (e_2) -> Unit {
    override fun invoke(dialog: e_2) {
        dialog.dismiss()
    }
}
