package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import download.DownloadState
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View-model backing the share-video flow: downloads the video of a folder item
 * and exposes the state of that download.
 */
class ShareVideoViewModel(
    private val mediaRepository: MediaRepository,
) : ViewModel() {

    private val downloadStateFlow: MutableState<DownloadState> = mutableStateOf(DownloadState.DownloadPending)

    val downloadState: MutableState<DownloadState> = downloadStateFlow

    @JvmField
    internal var downloadJob: Job? = null

    private var progressVisible: Boolean = true

    /** True from the start of a download until it is cancelled; a snapshot state, so the sheet recomposes on it. */
    var isDownloading: Boolean by mutableStateOf(false)
        private set

    fun downloadVideoFile(
        item: FolderItem,
        ownerId: String,
        boardId: String,
        folderId: String,
        hideDownloadIndicator: Boolean,
    ) {
        // Stored inverted: true means the progress indicator is shown.
        progressVisible = hideDownloadIndicator.not()
        // Reset before starting so the final state of an earlier download is not shown for this
        // one.
        downloadJob?.cancel()
        downloadStateFlow.value = DownloadState.DownloadPending
        isDownloading = true
        downloadJob = viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher and each emitted result replaces the state. Owner and
            // board are joined with a dash, e.g. "u1" and "b7" give "u1-b7". A null item id throws
            // here.
            mediaRepository.downloadVideoFileToGalley(
                item.text.orEmpty(),
                "$ownerId-$boardId",
                folderId,
                item.id!!,
            ).collect { result ->
                downloadStateFlow.value = result
            }
        }
    }

    /** Stops the running download; the sheet drops its progress. */
    fun cancelDownload() {
        downloadJob?.cancel()
        isDownloading = false
    }

    /** Cancels the running download whenever the share sheet is hidden, for as long as the caller's coroutine runs. */
    suspend fun menuCollector(sheetState: ModalBottomSheetState) {
        ShareVideoMenuCollector(sheetState, this).run()
    }

    /** The share menu is closing: no download continues behind it. */
    fun menuHide() {
        cancelDownload()
    }
}
