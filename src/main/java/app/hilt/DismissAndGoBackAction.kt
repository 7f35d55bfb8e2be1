package app.hilt

import app.boards.ui2.IntegerListener
import app.dialog.AppDialog

class DismissAndGoBackAction(val host: SetupUserParamsFragment) : Function1<AppDialog, Unit> {
  override operator fun invoke(dialog: AppDialog) {
    // Dismisses first, then passes null to the router, which must be an IntegerListener.
    dialog.dismiss()
    (host.router as IntegerListener<*>).onValueChanged(null)
  }
}
