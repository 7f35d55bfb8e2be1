package addlink

import dialog.AppDialog
import routing.NeedEditRefreshListener

/**
 * The router must implement NeedEditRefreshListener, or the cast throws after the dialog is
 * dismissed.
 */
class DismissDialogAndClearRouteAction(
    private val fragment: AddLinkFragment
) : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        dialog.dismiss()
        (fragment.router as NeedEditRefreshListener).onValueChanged(null)
    }
}
