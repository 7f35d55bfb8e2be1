package app.contenteditor

import app.boards.ui2.IntegerListener
import app.dialog.InsettingDialog

class DismissDialogAndGoBack(
    val editor: FolderEditFragment
) : Function1<InsettingDialog, Unit> {
    override fun invoke(confirmation: InsettingDialog) {
        // Dismissed before notifying. The cast throws if router is not an IntegerListener.
        confirmation.dismiss()
        (editor.router as IntegerListener).onValueChanged(null)
    }
}
