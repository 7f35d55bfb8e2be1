/*
 * Uploads several URIs at the same time and turns the results into text/title maps. Each upload is
 * recorded in the prefs repository before it starts. It then either updates the board metadata
 * with a single item, or saves all items as one batch under a shared random key. The view model
 * must already hold a board and a folder.
 */
package app.garrinor

import android.net.Uri
import analytics2.AnalyticsHelper
import app.analytics2.ContentReplaceEvent
import app.map.putIfNotNull
import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FileUploadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.Locale

class UploadFilesJob(
    private val uris: List<String>,
    private val isSingleFile: Boolean,
    private val title: String?,
    private val contentType: ContentType,
    private val viewModel: CalvoRiaViewModel,
    private val uploadTitle: String?,
    private val boardKey: String?,
    private val folderKey: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each run makes one 28-length random string. It builds the per-item keys and is also the
        // key for the batch save.
        val now = CacheKeys.randomString(28)
        val key = uploadTitle
        val indexed = uris.mapIndexed { index, uri ->
            val itemKey = key ?: CacheKeys.buildIndexKey(index, now)
            // mapIndexed is inline, so these returns leave invoke itself. Nothing gets awaited or
            // saved after that.
            val ownerId = viewModel.board?.ownerId ?: return
            val boardId = viewModel.board?.boardId ?: return
            val folderId = viewModel.folder?.id ?: return
            viewModel.prefsRepository.addFileUpload(
                FileUploadInfo(ownerId, boardId, folderId, itemKey, uri, contentType)
            )
            scope.async { UploadSingleFileJob(viewModel, uri, folderKey, itemKey, contentType).invoke() }
        }
        // Waits for all uploads together and drops any null results.
        val uploaded = indexed.awaitAll().filterNotNull()
        val items = uploaded.mapTo(ArrayList()) { url ->
            var text = url as String
            if (contentType != ContentType.IMAGE) {
                // Strips a ".pdf" suffix whatever its case, so "file.PDF" becomes "file". The
                // result is then mapped to a local path, or "" if there is none.
                text = if (text.takeLast(4).lowercase(Locale.getDefault()) == ".pdf")
                    text.dropLast(4)
                else
                    text
                text = viewModel.mediaRepository.getLocalPath(text) ?: ""
            }
            mutableMapOf(Pair("text", text)).apply {
                putIfNotNull("title", this@UploadFilesJob.title)
            }
        }
        // This branch needs exactly one successful result. A single-file request whose other
        // uploads failed, or whose results came back null, falls through to the batch path.
        if (isSingleFile && items.size == 1) {
            val item = items.first().apply {
                // Unlike the batch items, this one always has a title key, and it is "" when the
                // title is null.
                put("title", this@UploadFilesJob.title ?: "")
            }
            val label = contentType.typeName
            val analyticsId = "${viewModel.board?.ownerId}-${viewModel.board?.boardId}"
            val source = viewModel.shareUtils.buildUrl(boardKey)
            val event = ContentReplaceEvent(label, analyticsId, uploadTitle, source, null)
            AnalyticsHelper.logAnalyticsEvent(event, false)
            // These throw if the board uid or folder id is null. That happens before the metadata
            // update, which also needs uploadTitle to be non-null.
            viewModel.board?.boardUid!!
            viewModel.folder?.id!!
            viewModel.calvoRiaRepository.updateBoardMetadata(uploadTitle!!, item)
        } else {
            // When folderKey is given, no batch is saved here.
            if (folderKey != null) return
            viewModel.calvoRiaRepository.saveFolderItemsBatch(
                viewModel.board?.boardUid!!,
                viewModel.folder?.id!!,
                now,
                contentType,
                items
            )
        }
    }

    class UploadSingleFileJob(
        private val viewModel: CalvoRiaViewModel,
        private val uriString: String,
        private val folderKey: String?,
        private val key: String,
        private val contentType: ContentType,
    ) {
        /**
         * Parses the string into a Uri and returns the repository's upload result untyped. The
         * caller drops nulls and casts the rest to String.
         */
        suspend fun invoke(): Any? {
            return viewModel.calvoRiaRepository.uploadContentImage(
                Uri.parse(uriString), folderKey, key, contentType
            )
        }
    }
}
