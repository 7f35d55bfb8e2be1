/*
 * Turns the selected folder item into a BoardItemKind and hands it to the selection callback along
 * with the item's id. Text items are split by which fields are present. Forms are split by their
 * form type. The remaining listed content types map one to one, and unlisted types fall back to
 * TEXT.
 */
package app.pageeditor

import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/** Resolves the kind of the selected item and passes it on with the item's id. */
internal class ItemTypeDispatcher(
    private val onItemSelected: (String, BoardItemKind) -> Unit,
    private val selectedItem: FolderItem,
) : () -> Unit {
    override fun invoke() {
        // A null id becomes an empty string, so the callback always receives a non-null id.
        val id = this.selectedItem.id ?: ""
        val contentType = this.selectedItem.type
        val kind = when (contentType) {
            ContentType.TEXT -> when {
                // For example, a title with text gives TEXT, and a title alone gives HEADLINE.
                // With no title the result is PARAGRAPH, whether or not text is present.
                this.selectedItem.title != null && this.selectedItem.text != null -> BoardItemKind.TEXT
                this.selectedItem.title != null -> BoardItemKind.HEADLINE
                else -> BoardItemKind.PARAGRAPH
            }
            // A null form or any form type other than "checkout" yields FORM.
            ContentType.FORM -> if (this.selectedItem.form?.type == "checkout") BoardItemKind.CHECKOUT else BoardItemKind.FORM
            ContentType.IMAGE -> BoardItemKind.IMAGE
            ContentType.PROFILE -> BoardItemKind.PROFILE
            ContentType.PDF -> BoardItemKind.PDF
            ContentType.VIDEO -> BoardItemKind.VIDEO
            ContentType.VIDEO_UPLOAD -> BoardItemKind.VIDEO_UPLOAD
            // Link content is shown as a BUTTON kind.
            ContentType.LINK -> BoardItemKind.BUTTON
            else -> BoardItemKind.TEXT
        }
        this.onItemSelected(id, kind)
    }
}
