/*
 * Dismisses the confirmation dialog first, then notifies the editor's router through
 * IntegerListener with a null value.
 */
package app.contenteditor

import app.boards.ui2.IntegerListener
import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAndGoBack(
    val editor: FolderEditFragment
) : Function1<MaterialDialog, Unit> {
    override fun invoke(confirmation: MaterialDialog) {
        confirmation.dismiss()
        (editor.router as IntegerListener).onValueChanged(null)
    }
}
