package app.garrinor

import app.keymenu.NewKeyMenuItem
import co.selnenia.blisskeyboard.data.models.content.ContentType

/** The clipboard bar of the board editor, shown while items are selected. */
interface ClipboardListener {
    fun onDeleteClick()
    fun onCopyClick()
    fun onMoveClick()
    fun onPasteClick()
    fun onCancelClick()
}

/** The entries of the board editor's new key menu. */
interface AddContentListener {
    fun onVideoUploadClick()
    fun onPageClick()
    fun onLinkClick()
    fun onPdfClick()
    fun onFolderClick()
    fun onImageClick()
    fun onTextClick()
    fun onVoiceClick()
    fun onVideoClick()

    /** The new key menu's video upload entry. */
    fun onVideoUploadClicked() = onVideoUploadClick()

    /** A tapped menu row: video upload goes through [videoUploadClicked], the rest here; then the menu closes. */
    fun onItemClick(item: NewKeyMenuItem, videoUploadClicked: () -> Unit, onDialogClosed: () -> Unit) {
        when (item.type) {
            ContentType.VIDEO_UPLOAD -> videoUploadClicked()
            ContentType.PAGE -> onPageClick()
            ContentType.LINK -> onLinkClick()
            ContentType.PDF -> onPdfClick()
            ContentType.FOLDER -> onFolderClick()
            ContentType.IMAGE -> onImageClick()
            ContentType.TEXT -> onTextClick()
            ContentType.VOICE -> onVoiceClick()
            ContentType.VIDEO -> onVideoClick()
            else -> Unit
        }
        onDialogClosed()
    }
}

/** How each content type shows in the new key menu. */
interface AddContentMenuRules {
    fun isVideoType(type: ContentType): Boolean
    fun isEnabled(type: ContentType): Boolean
    fun showNewBadge(type: ContentType): Boolean

    /** The new key menu shows only the enabled types. */
    fun isItemVisible(type: ContentType): Boolean = isEnabled(type)

    fun showItemNewBadge(type: ContentType): Boolean = showNewBadge(type)

    /** A separator follows the video entry, setting folder and page apart. */
    fun hasLineSeparator(type: ContentType): Boolean = isVideoType(type)
}
