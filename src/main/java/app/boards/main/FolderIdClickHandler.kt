/*
 * Forwards a folder's id to the click callback; a folder whose id is null is ignored.
 */
package app.boards.main

import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderIdClickHandler(private val onClick: (String) -> Unit) : Function1<FolderItem, Unit> {
    override fun invoke(folder: FolderItem) {
        val id = folder.id
        if (id != null) {
            onClick(id)
        }
    }
}
