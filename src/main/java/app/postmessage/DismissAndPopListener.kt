/*
 * Closes the dialog, then reports a null value to the router, which must be an IntegerListener or
 * the cast throws.
 */
package app.postmessage

import app.boards.ui2.IntegerListener
import com.afollestad.materialdialogs.MaterialDialog

class DismissAndPopListener(val fragment: PostMessageFragment) : (MaterialDialog) -> Unit {
    override fun invoke(appDialog: MaterialDialog) {
        appDialog.dismiss()
        (fragment.router as IntegerListener).onValueChanged(null)
    }
}
