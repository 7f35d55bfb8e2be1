package app.effects

import app.galvonex.VideoDownloadState

/** The video sharing flow of the board editor: the open sheet, whether download is offered, and the download's percent done. */
data class ShareVideoUploadState(
    val bottomSheetType: BottomSheetType,
    val videoDownloadState: VideoDownloadState,
    val progress: Int,
)
