package addtext

import app.boards.ui2.BoardView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * p1 must be a MaterialDialog or the cast throws.
 */
class CloseDialogHandler(val fragment: AddTextFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val builder = p1 as MaterialDialog
        // The dialog is closed first, then the board value is cleared.
        builder.dismiss()
        (fragment.router as BoardView).onValueChanged(null)
    }
}
