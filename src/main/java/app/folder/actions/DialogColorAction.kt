package app.folder.actions



import com.afollestad.materialdialogs.MaterialDialog
import app.dialog2.getActionButton
import com.afollestad.materialdialogs.WhichButton

/** Colors an action button of the dialog red. */
internal class DialogColorAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // -65536 is the ARGB int 0xFFFF0000, opaque red.
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(-65536)
    }
}
