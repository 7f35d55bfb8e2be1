package app.postmessage

import android.graphics.Color
import app.dialog.AppDialog
import app.dialog2.getActionButton

class TintDialogListener : (AppDialog) -> Unit {
    override fun invoke(appDialog: AppDialog) {
        // Recolors only action button 1. The rest of the dialog is unchanged.
        appDialog.getActionButton(1).updateTextColor(Color.RED)
    }
}
