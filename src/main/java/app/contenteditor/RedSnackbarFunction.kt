package app.contenteditor

import app.dialog.InsettingDialog
import app.dialog2.getActionButton

class RedSnackbarFunction : Function1<InsettingDialog, Unit> {
    override fun invoke(dialog: InsettingDialog) {
        // Only the action button at index 1 is recoloured.
        dialog.getActionButton(1).setTextColor(-65536)
    }
}
