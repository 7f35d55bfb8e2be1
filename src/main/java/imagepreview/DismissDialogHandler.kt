package imagepreview

import app.boards.ui2.IntegerListener
import app.dialog.AppDialog

class DismissDialogHandler(
    private val fragment: AddImageFragment
) : Function1<AppDialog, Unit> {

    override fun invoke(dialog: AppDialog) {
        // Dismissed first; the router then gets null, as with an empty selection.
        dialog.dismiss()
        (fragment.router as IntegerListener).onValueChanged(null)
    }
}
