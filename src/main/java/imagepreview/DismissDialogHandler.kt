/*
 * Dialog callback that dismisses the dialog, then reports a null value to the fragment's router;
 * the cast throws ClassCastException if the router is not an IntegerListener.
 */
package imagepreview

import app.boards.ui2.IntegerListener
import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogHandler(
    private val fragment: AddImageFragment
) : Function1<MaterialDialog, Unit> {

    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        (fragment.router as IntegerListener).onValueChanged(null)
    }
}
