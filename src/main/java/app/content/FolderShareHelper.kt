package app.content

import app.content.repository.ContentRepository
import app.data.user.UserRepository
import app.media.MediaRepository
import app.content.repository.ClipInfoState
import app.video.BoardUrlBuilder
import app.video.getFirstSegment
import app.video.getSecondSegment

import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData

import com.google.gson.Gson

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Builds share JSON for folders, PDFs and text items, returning an empty string when required item
 * or folder data is missing. PDF download errors surface as ShareException.
 */
class FolderShareHelper(
    private val contentRepository: ContentRepository,
    private val userRepository: UserRepository,
    private val mediaRepository: MediaRepository,
    private val shareUtils: BoardUrlBuilder
) {

    /**
     * Builds the share JSON for a folder.
     * @param folder Folder used to build output.
     * @return Share JSON, or an empty string when serialization yields nothing.
     */
    private fun buildFolderShareJson(folder: Folder): String {
        // For emoji "📁" and title "Work" the label is "📁 Work".
        val folderLabel = "${folder.folderEmoji} ${folder.folderTitle}"
        val folderUrl = shareUtils.buildUrl(folder.shortcut)
        return Gson().toJson(
            ShareIntentData(
                intentTitle = folderLabel,
                text = folderUrl,
            )
        ) ?: ""
    }

    /**
     * Loads a folder from the content repository using the board ids from the dynamic link.
     * @param id Identifier used to resolve the target entity.
     * @param dynamicLinkText Input value for dynamic link text.
     * @param folder Folder used to build output.
     * @return The loaded folder, or null when it cannot be resolved.
     */
    suspend fun resolveFolder(
        id: String, dynamicLinkText: String?, folder: Folder?
    ): Folder? {
        val boardOwnerId = dynamicLinkText?.getFirstSegment()
        val boardId = dynamicLinkText?.getSecondSegment()
        val folderId = folder?.id
        // A missing owner id, board id or folder id skips the repository query and yields null.
        if (boardOwnerId == null || boardId == null || folderId == null) {
            return null
        }

        // Suspends until the first non-Loading state; if the flow completes without one, first
        // throws NoSuchElementException.
        val folderDocumentResultFlow = contentRepository.observeFolderContent(
            boardOwnerId,
            boardId,
            id,
            folderId
        ).first { it !is ClipInfoState.Loading }
        // Any settled state other than Loaded resolves to null.
        return if (folderDocumentResultFlow is ClipInfoState.Loaded) {
            folderDocumentResultFlow.folder
        } else null
    }

    /**
     * Builds the share JSON for the folder of an item.
     * @param item Item used for this operation.
     * @param dynamicLinkText Input value for dynamic link text.
     * @param folder Folder used to build output.
     * @return Share JSON, or an empty string when the folder cannot be resolved.
     */
    suspend fun getFolderShareText(
        item: FolderItem, dynamicLinkText: String?, folder: Folder?
    ): String {
        // An item without an id yields an empty string before any lookup.
        val id = item.id ?: return ""
        val resolvedFolder = resolveFolder(id, dynamicLinkText, folder) ?: return ""
        return buildFolderShareJson(resolvedFolder)
    }

    /**
     * Downloads the PDF of an item and builds its share JSON via suspendCancellableCoroutine.
     * @param item Item used for this operation.
     * @return Share JSON, or an empty string when the item has no text.
     */
    suspend fun getPdfShareJson(item: FolderItem): String = item.text?.let { text ->
        suspendCancellableCoroutine<String> { cont ->
            mediaRepository.loadMedia(
                text,
                NoOpAction(),
                { path, _ ->
                    cont.resume(
                        path?.let {
                            // A null path resumes with an empty string rather than an error. A
                            // missing title falls back to "file", giving "file.pdf".
                            val fileName = item.title ?: "file"
                            val fileUri = mediaRepository.getFileUri(path, "$fileName.pdf")
                            Gson().toJson(
                                ShareIntentData(
                                    uri = fileUri.toString(),
                                )
                            )
                        } ?: ""
                    )
                },
                { error ->
                    cont.resumeWithException(ShareException(error))
                    Timber.d("### Error getting pdf file path... $error")
                }
            )
        }
    } ?: ""

    /**
     * Loads share JSON for an item via suspendCancellableCoroutine.
     * @param item Item used for this operation.
     * @return Share JSON, or an empty string when the item has no text.
     */
    suspend fun getTextShareJson(item: FolderItem): String = item.text?.let { text ->
        suspendCancellableCoroutine<String> { cont ->
            mediaRepository.loadMedia(
                text,
                NoOpCallback(),
                buildVoiceShareIntentPayload(item, cont),
                { error -> cont.resumeWithException(ShareException(error)) }
            )
        }
    } ?: ""
}
