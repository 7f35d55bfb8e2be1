/*
 * Wraps a FolderItem callback in a function object that forwards each click unchanged.
 */
package dorvotro

import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderClickAdapter(val onClick: (FolderItem) -> Unit) : (FolderItem) -> Unit {

    override fun invoke(item: FolderItem) {

        onClick(item)
    }
}
