/*
 * Reacts to sheet value changes for the download sheet. Hidden resets the progress to -1 and
 * cancels any download job; Expanded starts downloading the video with the stored folder item,
 * url, file name and mime type.
 */
package app.boards.handlers

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.FlowCollector

internal class ShareVideoDownloadingObserver(
    private val progressState: MutableState<Int>,
    private val controller: ShareVideoViewModel,
    private val folderItem: FolderItem,
    private val videoUrl: String,
    private val fileName: String,
    private val mimeType: String
) : FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        if (value == ModalBottomSheetValue.Hidden) {
            progressState.value = -1
            controller.downloadJob?.cancel(null)
        } else if (value == ModalBottomSheetValue.Expanded) {
            controller.downloadVideoFile(folderItem, videoUrl, fileName, mimeType, false)
        }
    }
}
