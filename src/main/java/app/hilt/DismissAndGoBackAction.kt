/*
 * Dismisses the given dialog, then reports null to the host's router, which must be an
 * IntegerListener or the cast throws.
 */
package app.hilt

import app.boards.ui2.IntegerListener
import com.afollestad.materialdialogs.MaterialDialog

class DismissAndGoBackAction(val host: SetupUserParamsFragment) : Function1<MaterialDialog, Unit> {
  override operator fun invoke(dialog: MaterialDialog) {
    dialog.dismiss()
    (host.router as IntegerListener).onValueChanged(null)
  }
}
