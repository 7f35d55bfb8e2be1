/*
 * Folder item state callback that ignores its argument; passed to image cards.
 */
package app.mail.ui

import app.content.adapter.FolderItemState

class NoOpItemCallback : (FolderItemState) -> Unit {
    override fun invoke(it: FolderItemState) {}
}
