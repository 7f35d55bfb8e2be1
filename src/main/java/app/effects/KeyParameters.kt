package app.effects

import android.net.Uri
import app.video.VideoFileInfo

/**
 * What a content item's screen is opened with from a board or a message: access flags, the board
 * and folder it belongs to, and the page options. The editor fills the fields that apply to it.
 */
data class KeyParameters(
    val isViewOnly: Boolean = false,
    val imageUri: Uri? = null,
    val canCopy: Boolean = true,
    val copyBlocked: Boolean = false,
    val boardUid: String? = null,
    val folderId: String? = null,
    val parentFolderId: String? = null,
    val isUploading: Boolean = false,
    val folderTitle: String? = null,
    val videoTitle: String? = null,
    val isFormsAllowed: Boolean = false,
    val isCheckoutAllowed: Boolean = false,
    val isFromMessage: Boolean = false,
    val isBoardActive: Boolean = true,
    val isRootFolder: Boolean = false,
    /** A picked video file that passed the upload checks, for its upload screen. */
    val videoFile: VideoFileInfo? = null,
)
