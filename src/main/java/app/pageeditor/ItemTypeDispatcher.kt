package app.pageeditor

import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/** Resolves the kind of the selected item and passes it on with the item's id. */
internal class ItemTypeDispatcher(
    private val onItemSelected: (String, BoardItemKind) -> Unit,
    private val selectedItem: FolderItem,
) : () -> Unit {
    override fun invoke() {
        // A null id is sent on as an empty string.
        val id = this.selectedItem.id ?: ""
        val contentType = this.selectedItem.type
        // Looked up by enum ordinal through ContentTypeSwitchMap. Any value without a branch
        // throws.
        val kind = when (ContentTypeSwitchMap.mapping[contentType.ordinal]) {
            // Title and text give TEXT, title alone gives HEADLINE, anything else gives PARAGRAPH.
            1 -> when {
                this.selectedItem.title != null && this.selectedItem.text != null -> BoardItemKind.TEXT
                this.selectedItem.title != null -> BoardItemKind.HEADLINE
                else -> BoardItemKind.PARAGRAPH
            }
            // Only a form type of exactly "checkout" gives CHECKOUT. A null form gives FORM.
            2 -> if (this.selectedItem.form?.type == "checkout") BoardItemKind.CHECKOUT else BoardItemKind.FORM
            3 -> BoardItemKind.IMAGE
            4 -> BoardItemKind.PROFILE
            5 -> BoardItemKind.PDF
            6 -> BoardItemKind.VIDEO
            7 -> BoardItemKind.VIDEO_UPLOAD
            8 -> BoardItemKind.BUTTON
            9, 10, 11, 12, 13, 14 -> BoardItemKind.TEXT
            else -> throw NoWhenBranchMatchedException()
        }
        this.onItemSelected(id, kind)
    }
}
