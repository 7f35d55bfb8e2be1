/*
 * Uploads a picked PDF and records it as a board item. The upload's returned link is mapped to a
 * local media path, and the view model then either updates the existing item or creates a new PDF
 * item; a null link stops the flow with only a debug log.
 */
package app.pages

import android.net.Uri
import app.menu.BoardItemKind
import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

internal class PdfItemAddedAction(
    private val item: FolderItem,
    private val viewModel: PagesViewModel,
    private val isExisting: Boolean,
    private val rawLink: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val mediaRepository = viewModel.mediaRepository
        val generatedName = CacheKeys.randomString(28)
        // Existing items keep their id, while new ones get an index key built from position 0 and
        // the random name, which is also passed as the content index key.
        val itemId = item.id ?: CacheKeys.buildIndexKey(0, generatedName)
        // The result is awaited at once, so this behaves like a direct suspend call inside the
        // given scope.
        val rawLinkDeferred = scope.async {
            RawPdfLinkFetch(viewModel, rawLink, itemId)()
        }
        val link =
            rawLinkDeferred.await()
        if (link == null) {
            Timber.d("Failed to upload PDF file, link is null")
            return
        }
        // For example "doc.PDF" becomes "doc" before the lookup, since the suffix is matched
        // case-insensitively, while a link without that suffix is used whole.
        val extension = link.takeLast(4)
        val localPath =
            mediaRepository.getLocalPath(
                if (extension.lowercase(Locale.getDefault()) == ".pdf") {
                    link.dropLast(4)
                } else {
                    link
                },
            ) ?: ""
        if (isExisting) {
            // The media behind the item's previous text is deleted before the item is pointed at
            // the new local path.
            item.text?.let { oldLink -> mediaRepository.deleteMedia(oldLink) }
            viewModel.updateFolderItem(
                itemType = BoardItemKind.PDF,
                contentId = itemId,
                title = item.title,
                text = localPath,
                greyscale = true,
            )
        } else {
            viewModel.createItem(
                itemType = BoardItemKind.PDF,
                contentIndexKey = generatedName,
                contentId = itemId,
                title = item.title,
                text = localPath,
                contentType = ContentType.PDF,
            )
        }
    }

    private class RawPdfLinkFetch(
        private val viewModel: PagesViewModel,
        private val rawLink: String,
        private val itemId: String,
    ) {
        suspend operator fun invoke(): String? =
            viewModel.calvoRiaRepository.uploadContentImage(
                contentUri = Uri.parse(rawLink),
                contentIndexKey = null,
                boardId = itemId,
                contentType = ContentType.PDF,
            )
    }
}
