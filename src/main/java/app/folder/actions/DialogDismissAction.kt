/*
 * Dismisses whichever MaterialDialog it receives, for use as a button click callback.
 */
package app.folder.actions



import com.afollestad.materialdialogs.MaterialDialog

/** Dismisses the dialog. */
internal class DialogDismissAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
