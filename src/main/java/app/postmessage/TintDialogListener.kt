/*
 * Colours the dialog's negative action button text red and leaves the other buttons as they are.
 */
package app.postmessage

import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton
import com.afollestad.materialdialogs.WhichButton

class TintDialogListener : (MaterialDialog) -> Unit {
    override fun invoke(appDialog: MaterialDialog) {
        appDialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(Color.RED)
    }
}
