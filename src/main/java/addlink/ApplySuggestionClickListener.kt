/*
 * Writes the tapped suggestion into the password field and the item's text, then validates it with
 * flag true; valid input finishes editing and invalid input shows the error state.
 */
package addlink

import android.view.View
import app.timing.ViewUtils

class ApplySuggestionClickListener(
    private val fragment: AddLinkFragment,
    private val text: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding!!.passwordInput.setText(text)
        fragment.folderItem?.text = fragment.binding!!.passwordInput.text.toString()
        if (fragment.isValidInput(
                fragment.binding!!.passwordInput.text?.toString(),
                true
            )
        ) {
            // Valid input detaches the text watcher, moves focus off the field and hides the
            // keyboard before the editor closes.
            fragment.binding!!.passwordInput.removeTextChangedListener(fragment.textWatcher)
            fragment.binding!!.contentLayout.requestFocus()
            fragment.activity?.let {
                ViewUtils.hideKeyboard(it, null)
            }
            fragment.closeEditor()
        } else {
            fragment.showInvalidInput()
        }
    }
}
