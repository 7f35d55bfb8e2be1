package app.hilt

import app.dialog.AppDialog

class DismissAction : Function1<AppDialog, Unit> {
  /**
   * Only dismisses. Unlike DismissAndGoBackAction, it does not notify the router.
   */
  override operator fun invoke(dialog: AppDialog) {
    dialog.dismiss()
  }
}
