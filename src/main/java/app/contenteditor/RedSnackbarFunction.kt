/*
 * Sets the given dialog's negative button text color to -65536, matching DialogOrSnackbarFunction
 * for any non-zero kind.
 */
package app.contenteditor

import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton

class RedSnackbarFunction : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.getActionButton(WhichButton.NEGATIVE).setTextColor(-65536)
    }
}
