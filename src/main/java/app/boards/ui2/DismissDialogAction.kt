package app.boards.ui2

import m8.e_2

/**
 * This dialog action only dismisses the dialog.
 */
class DismissDialogAction: (e_2) -> Unit {
    override fun invoke(dialog: e_2) {
        dialog.dismiss()
    }
}
