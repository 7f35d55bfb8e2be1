package imagepreview

import app.dialog.AppDialog
import app.dialog2.getActionButton

class ApplyRedTintAction : Function1<AppDialog, Unit> {
    override fun invoke(dialog: AppDialog) {
        // Only the button at index 1 is recolored; the dialog stays open.
        dialog.getActionButton(1).applyTextColor(-65536)
    }
}
