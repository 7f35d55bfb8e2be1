package app.postmessage

import app.boards.ui2.IntegerListener
import app.dialog.AppDialog

class DismissAndPopListener(val fragment: PostMessageFragment) : (AppDialog) -> Unit {
    override fun invoke(appDialog: AppDialog) {
        // Dismisses first, then reports null to the router. The cast throws if the router is not
        // an IntegerListener.
        appDialog.dismiss()
        (fragment.router as IntegerListener).onValueChanged(null)
    }
}
