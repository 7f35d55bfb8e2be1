/*
 * Dialog callback that only dismisses the dialog it receives.
 */
package app.hilt

import com.afollestad.materialdialogs.MaterialDialog

class DismissAction : Function1<MaterialDialog, Unit> {
  override operator fun invoke(dialog: MaterialDialog) {
    dialog.dismiss()
  }
}
