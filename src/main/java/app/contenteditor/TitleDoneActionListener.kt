/*
 * On the keyboard's Done action, saves the folder if normalizeLink accepts the name input's text
 * and otherwise shows the discard dialog.
 */
package app.contenteditor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class TitleDoneActionListener(val editor: FolderEditFragment) : TextView.OnEditorActionListener {
    /**
     * Only IME_ACTION_DONE is handled, and any other action falls through to return false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val fragment = editor
            if (fragment.normalizeLink(fragment.binding!!.nameInput.getText()?.toString())) {
                fragment.saveFolder()
            } else {
                fragment.showDiscardDialog()
            }
        }
        // False leaves the action unconsumed for the TextView's default handling.
        return false
    }
}
