/*
 * Dismisses the given MaterialDialog and, when the fragment still has an activity, hides the
 * keyboard for its text field.
 */
package addtext

import com.afollestad.materialdialogs.MaterialDialog
import app.timing.ViewUtils

class DismissAndNotifyHandler(val fragment: AddTextFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val dialogBuilder = p1 as MaterialDialog
        dialogBuilder.dismiss()
        fragment.activity?.let {
            ViewUtils.hideKeyboard(it, fragment.binding?.etText)
        }
    }
}
