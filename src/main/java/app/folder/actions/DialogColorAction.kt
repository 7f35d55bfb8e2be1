package app.folder.actions



import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.actions.DialogActionExtKt

/** Colors an action button of the dialog red. */
internal class DialogColorAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // -65536 is the ARGB int 0xFFFF0000, opaque red.
        DialogActionExtKt.a(dialog, 1).b(-65536)
    }
}
