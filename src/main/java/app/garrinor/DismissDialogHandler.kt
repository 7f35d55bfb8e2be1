/*
 * A private function object that calls dismiss on the dialog passed in.
 */
package app.garrinor

import com.afollestad.materialdialogs.MaterialDialog as BaseDialog
import kotlin.Unit

private class DismissDialogHandler: (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        dialog.dismiss()
    }
}
