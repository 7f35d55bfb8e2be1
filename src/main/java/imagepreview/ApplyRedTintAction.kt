/*
 * Recolours the negative action button of a MaterialDialog to the packed colour int -65536 when
 * invoked as a dialog callback.
 */
package imagepreview

import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton
import com.afollestad.materialdialogs.WhichButton

class ApplyRedTintAction : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(-65536)
    }
}
