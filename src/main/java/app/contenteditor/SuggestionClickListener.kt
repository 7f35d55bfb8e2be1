/*
 * When a suggestion is tapped, saves the folder with its url as the name if normalizeLink accepts
 * the url, and otherwise shows the discard dialog.
 */
package app.contenteditor

import android.view.View

class SuggestionClickListener(
    val fragment: FolderEditFragment,
    val url: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.normalizeLink(url)) {
            // The watcher is removed first so that setText does not fire linkWatcher for this
            // programmatic change.
            fragment.binding!!.nameInput.removeTextChangedListener(fragment.linkWatcher)
            fragment.binding!!.nameInput.setText(url)
            fragment.folderItem?.text = fragment.binding!!.nameInput.getText().toString()
            fragment.saveFolder()
        } else {
            fragment.showDiscardDialog()
        }
    }
}
