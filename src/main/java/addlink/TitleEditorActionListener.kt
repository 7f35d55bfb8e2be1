/*
 * Handles the IME Done action by reading the link field. The raw text goes into the item first;
 * text that LinkDetector accepts as typed, trimmed and without the https fallback, starts the
 * title lookup, and anything else shows the error.
 */
package addlink

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import extensions.hideKeyboard

internal class TitleEditorActionListener(
    private val fragment: AddLinkFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false

        // Stored before validation, and saveItem later replaces it with the withHttps form.
        fragment.folderItem?.text = fragment.binding!!.passwordInput.text.toString()

        if (fragment.isValidInput(fragment.binding!!.passwordInput.text?.toString(), true)) {
            fragment.binding!!.contentLayout.requestFocus()
            fragment.activity?.hideKeyboard(null)
            fragment.saveItem()
        } else {
            fragment.showInvalidInput()
        }

        // Returning false leaves the event unconsumed, so the IME's default Done handling also
        // runs.
        return false
    }
}
