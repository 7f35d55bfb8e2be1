/*
 * Dialog button callback that only dismisses the dialog it is given.
 */
package app.boards.ui2



import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction: (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
