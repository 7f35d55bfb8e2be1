/*
 * Folder item state callback that ignores its argument; passed to PDF cards.
 */
package app.mail.ui

import app.content.adapter.FolderItemState

class NoOpSelectionCallback : (FolderItemState) -> Unit {
    override fun invoke(it: FolderItemState) {}
}
