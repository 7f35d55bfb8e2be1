package app.pages

import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * The uploaded image's path for [item]: a replace puts it on the existing item, otherwise the
 * image is added to the page as a new item.
 */
internal class FolderImageSelected(
    private val item: FolderItem,
    private val viewModel: PagesViewModel,
    private val replace: Boolean,
) : (String) -> Unit {
    override fun invoke(path: String) {
        if (replace) {
            viewModel.updateFolderItem(BoardItemKind.IMAGE, contentId = item.id, title = item.title, image = path)
        } else {
            viewModel.createItem(
                BoardItemKind.IMAGE,
                contentId = item.id,
                title = item.title,
                image = path,
                contentType = ContentType.IMAGE,
                imageWidth = item.imageWidth,
                imageHeight = item.imageHeight,
            )
        }
    }
}
