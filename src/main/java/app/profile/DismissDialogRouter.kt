package app.profile

import app.boards.ui2.IntegerListener
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dismisses the dialog and notifies the fragment's router with a `null` value.
 */
class DismissDialogRouter(
    private val fragment: ProfileItemFragment
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        // The router must implement IntegerListener, otherwise the cast throws after the dialog is
        // dismissed.
        dialog.dismiss()
        (fragment.router as IntegerListener).onValueChanged(null)
    }
}
