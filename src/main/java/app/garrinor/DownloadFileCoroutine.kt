/*
 * Collects the download-status flow from the view model's media repository and maps each status
 * onto the UI state's showVideoState. A pending status shows the downloading state and progress
 * values are passed through as they arrive. A started status with a URI becomes a URI state with
 * no size or dimensions. A started status without a URI, or a failed status, becomes a failure
 * state, and both of those outcomes then cancel the view model's pendingJob.
 */
package app.garrinor

import app.download.DownloadStatus
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Downloads the file of a folder item and updates the editor UI state
 * with the download progress and its result.
 */
class DownloadFileCoroutine(
    private val viewModel: CalvoRiaViewModel,
    private val folderItem: FolderItem,
    private val remoteUrl: String,
    private val fileName: String
) {

    suspend operator fun invoke() {
        // The folder name falls back to an empty string when the item's text is null.
        // folderItem.id!! throws a NullPointerException for an item without an id, before any
        // status is collected or shown.
        viewModel.mediaRepository.downloadVideoFileToGallery(
            localFolderName = folderItem.text ?: "",
            remoteFolderName = remoteUrl,
            fileName = fileName,
            folderItemId = folderItem.id!!
        ).collect { result ->
            when (result) {
                is DownloadStatus.DownloadPending -> {
                    viewModel.updateUiState { copy(showVideoState = ShareVideoDownloadingState()) }
                }

                is DownloadStatus.DownloadProgress -> {
                    viewModel.updateUiState {
                        copy(showVideoState = ShareVideoDownloadProgressState(result.progress))
                    }
                }

                is DownloadStatus.DownloadStarted -> {
                    // The URI is copied into a local value so the null check below narrows it for
                    // use inside the updateUiState lambda.
                    val uri = result.uri
                    if (uri != null) {
                        viewModel.updateUiState {
                            copy(
                                showVideoState = ShareVideoUriState(
                                    fileUri = uri,
                                    fileSize = null,
                                    fileWidth = null,
                                    fileHeight = null
                                )
                            )
                        }
                    } else {
                        // A started download that yields no URI is shown exactly like a failed
                        // download.
                        viewModel.updateUiState {
                            copy(
                                showVideoState = ShareVideoDownloadFailureState(
                                    DownloadErrorCode.DOWNLOAD_FAILED,
                                    false
                                )
                            )
                        }
                    }
                    // The safe call makes this a no-op when no pending job is set.
                    viewModel.pendingJob?.cancel()
                }

                is DownloadStatus.DownloadFailed -> {
                    viewModel.updateUiState {
                        copy(
                            showVideoState = ShareVideoDownloadFailureState(
                                DownloadErrorCode.DOWNLOAD_FAILED,
                                false
                            )
                        )
                    }
                    viewModel.pendingJob?.cancel()
                }
            }
        }
    }
}
