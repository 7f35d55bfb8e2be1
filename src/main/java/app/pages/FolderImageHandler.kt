package app.pages

import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * The upload's (name, width, height) report for an image picked for [item]: the size is kept on
 * the item, so FolderImageSelected adds or updates it with its real dimensions.
 */
internal class FolderImageHandler(
    private val item: FolderItem,
    private val viewModel: PagesViewModel,
) : (String, Int, Int) -> Unit {
    override fun invoke(name: String, width: Int, height: Int) {
        item.imageWidth = width
        item.imageHeight = height
    }
}
