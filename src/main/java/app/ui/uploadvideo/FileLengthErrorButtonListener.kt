/*
 * Dismisses whichever MaterialDialog it is invoked with and does nothing else.
 */
package app.ui.uploadvideo

import com.afollestad.materialdialogs.MaterialDialog

class FileLengthErrorButtonListener : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
