package addlink

import dialog.AppDialog

/**
 * Dialog callback that only dismisses, with no routing or state change.
 */
class DismissDialogAction : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        dialog.dismiss()
    }
}
