package addlink

import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton
import com.afollestad.materialdialogs.WhichButton

class TintDialogRedAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Tints action button 1 (negative) red each time the dialog invokes this.
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(Color.RED)
    }
}
