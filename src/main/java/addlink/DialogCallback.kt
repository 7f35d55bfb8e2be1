/*
 * DialogCallback dismisses the dialog and reopens the keyboard on etTitle when the fragment has an
 * activity; MarkFlagAction ignores its string and sets the shared flag true.
 */
package addlink

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref
import app.timing.ViewUtils

class DialogCallback(
    private val fragment: AddLinkFragment
    ) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()

        fragment.activity?.let {
            ViewUtils.showKeyboard(it, fragment.binding!!.etTitle)
        }
    }
}

class MarkFlagAction(
    private val flag: Ref.BooleanRef
) : (String) -> Unit {
    override fun invoke(value: String) {
        flag.element = true
    }
}
