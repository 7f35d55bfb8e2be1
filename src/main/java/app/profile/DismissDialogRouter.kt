package app.profile

import app.boards.ui2.IntegerListener
import app.dialog.AppDialog

/**
 * Dismisses the dialog and notifies the fragment's router with a `null` value.
 */
class DismissDialogRouter(
    private val fragment: ProfileItemFragment
) : (AppDialog) -> Unit {

    override fun invoke(dialog: AppDialog) {
        // The router must implement IntegerListener, otherwise the cast throws after the dialog is
        // dismissed.
        dialog.dismiss()
        (fragment.router as IntegerListener).onValueChanged(null)
    }
}
