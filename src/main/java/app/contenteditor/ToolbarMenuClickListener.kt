/*
 * Handles the folder editor's toolbar with the same checks as the Done listeners. The edit button
 * checks the email input before entering edit mode, and the done item checks the name input before
 * saving. A rejected link opens the discard dialog instead.
 */
package app.contenteditor

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import co.selnenia.blisskeyboard.R

// The editor's toolbar listener.
class ToolbarMenuClickListener(val fields: Any?) : Toolbar.OnMenuItemClickListener {
    /**
     * Here fields must be a FolderEditFragment.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The cast runs before the item is checked, so a fields value that is not a
        // FolderEditFragment throws on every click.
        val fragment = fields as FolderEditFragment
        when (item?.itemId) {
            R.id.button_edit -> {
                if (fragment.normalizeLink(fragment.binding!!.emailInput.getText()?.toString())) {
                    fragment.enterEditMode()
                } else {
                    fragment.showDiscardDialog()
                }
                // Handled items return true whether or not the link was accepted.
                return true
            }

            R.id.menu_item_done -> {
                if (fragment.normalizeLink(fragment.binding!!.nameInput.getText()?.toString())) {
                    fragment.saveFolder()
                } else {
                    fragment.showDiscardDialog()
                }
                return true
            }

            else -> return false
        }
    }
}
