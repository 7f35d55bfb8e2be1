/*
 * When the keyboard's Done action fires, enters edit mode if normalizeLink accepts the email
 * input's text and otherwise shows the discard dialog.
 */
package app.contenteditor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ButtonEditorActionListener(val editor: FolderEditFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val fragment = editor
            if (fragment.normalizeLink(fragment.binding!!.emailInput.getText()?.toString())) {
                fragment.enterEditMode()
            } else {
                fragment.showDiscardDialog()
            }
        }
        // Returning false reports the action as unconsumed, so the TextView's default handling
        // still runs.
        return false
    }
}
