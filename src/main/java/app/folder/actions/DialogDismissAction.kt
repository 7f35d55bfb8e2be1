package app.folder.actions

import m8.e_2

/** Dismisses the dialog. */
internal class DialogDismissAction : (e_2) -> Unit {
    override fun invoke(dialog: e_2) {
        // The dialog closes with no further action.
        dialog.dismiss()
    }
}
