package app.garrinor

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
}

/** How each content type shows in the new key menu. */
interface AddContentMenuRules {
    fun isVideoType(type: ContentType): Boolean
    fun isEnabled(type: ContentType): Boolean
    fun showNewBadge(type: ContentType): Boolean
}
