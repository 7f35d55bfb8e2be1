package addlink

import android.graphics.Color
import dialog.AppDialog
import app.dialog2.DialogButtonsKt

class TintDialogRedAction : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        // Tints action button 1 red each time the dialog invokes this.
        DialogButtonsKt.getActionButton(dialog, 1).setColor(Color.RED)
    }
}
