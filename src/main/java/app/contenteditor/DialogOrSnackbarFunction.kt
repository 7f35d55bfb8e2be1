/*
 * A one-argument function over a MaterialDialog whose effect depends on kind: 0 dismisses the
 * dialog, and any other value sets the negative button's text color to -65536.
 */
package app.contenteditor

import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton

class DialogOrSnackbarFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // An argument that is not a MaterialDialog throws here whatever kind is.
        val dialog = p1 as MaterialDialog
        when (kind) {
            0 -> {
                dialog.dismiss()
                return Unit
            }
            else -> {
                dialog.getActionButton(WhichButton.NEGATIVE).setTextColor(-65536)
                return Unit
            }
        }
    }
}
