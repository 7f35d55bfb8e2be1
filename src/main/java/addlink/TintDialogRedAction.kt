package addlink

import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.DialogButtonsKt

class TintDialogRedAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Tints action button 1 red each time the dialog invokes this.
        DialogButtonsKt.getActionButton(dialog, 1).setColor(Color.RED)
    }
}
