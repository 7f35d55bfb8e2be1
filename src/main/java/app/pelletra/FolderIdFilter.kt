package app.pelletra

import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderIdFilter(
    private val ids: List<String>
) : Function1<FolderItem,Boolean> {
    /**
     * Linear scan per call; duplicate ids in the list change nothing.
     */
    override fun invoke(folder: FolderItem): Boolean {
        // True when the item's id is in the list
        return ids.contains(folder.id)
    }
}
