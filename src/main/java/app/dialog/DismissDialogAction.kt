/*
 * Click handler that only dismisses the dialog it is given.
 */
package app.dialog



import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
