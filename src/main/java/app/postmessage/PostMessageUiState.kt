/*
 * Holds the post screen's attachments as item states, with newly added ones placed first.
 */
package app.postmessage

import app.content.adapter.FolderItemState

data class PostMessageUiState(
    val attachedKeys: List<FolderItemState>
)
