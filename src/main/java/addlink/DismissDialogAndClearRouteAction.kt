/*
 * Dismisses the dialog, then sends null to the router through an unchecked cast, so the router
 * must implement NeedEditRefreshListener.
 */
package addlink

import com.afollestad.materialdialogs.MaterialDialog
import app.boards.ui2.IntegerListener as NeedEditRefreshListener

class DismissDialogAndClearRouteAction(
    private val fragment: AddLinkFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        (fragment.router as NeedEditRefreshListener).onValueChanged(null)
    }
}
