/*
 * Watches the sheet's current value as a flow and hands each value to a
 * ShareVideoDownloadingObserver built from the stored download arguments, which starts or cancels
 * the download.
 */
package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import co.selnenia.blisskeyboard.data.models.content.FolderItem

internal class ShareVideoDownloadingRunner(
    private val viewModel: ModalBottomSheetState,
    private val progressState: MutableState<Int>,
    private val controller: ShareVideoViewModel,
    private val folderItem: FolderItem,
    private val videoUrl: String,
    private val fileName: String,
    private val mimeType: String
) {
    /**
     * Suspends until the calling coroutine is cancelled, because collect never returns for
     * snapshotFlow. snapshotFlow emits only values that differ from the last one, so the download
     * starts once for each transition to Expanded.
     */
    suspend fun run() {
        snapshotFlow { viewModel.currentValue }
            .collect(
                ShareVideoDownloadingObserver(
                    progressState = progressState,
                    controller = controller,
                    folderItem = folderItem,
                    videoUrl = videoUrl,
                    fileName = fileName,
                    mimeType = mimeType
                )
            )
    }
}
