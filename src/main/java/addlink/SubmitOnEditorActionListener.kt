/*
 * On the keyboard's Done action, validates the email field and either saves the item or shows the
 * invalid-input state. Other action ids are ignored.
 */
package addlink

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SubmitOnEditorActionListener(
    private val fragment: AddLinkFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (fragment.isValidInput(fragment.binding!!.emailInput.text?.toString(), false)) {
                fragment.saveItem()
            } else {
                fragment.showInvalidInput()
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling for it
        // still runs.
        return false
    }

}
