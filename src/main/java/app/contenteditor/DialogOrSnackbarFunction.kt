package app.contenteditor

import app.dialog.InsettingDialog
import app.dialog2.getActionButton

/**
 * kind 0 only dismisses. Any other value recolours action button 1 and leaves the dialog open.
 */
class DialogOrSnackbarFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val dialog = p1 as InsettingDialog
        when (kind) {
            0 -> {
                dialog.dismiss()
                return Unit
            }
            else -> {
                dialog.getActionButton(1).setTextColor(-65536)
                return Unit
            }
        }
    }
}
