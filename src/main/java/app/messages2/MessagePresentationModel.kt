/*
 * Holds one message's text, attachments, sender and read state together with its board's details,
 * optional reaction data and expand mode. withFolderAttachments maps it to PostMessageBoardInfo.
 */
package app.messages2

import app.bottomsheet.BottomSheetMenuItem
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * As a data class, equals and hashCode include the mutable menuItems list, so changing that list
 * changes both results.
 */
data class MessagePresentationModel(
    val messageId: String,
    val messageTitle: String,
    val messageText: String,
    val isFromUpdateBoard: Boolean,
    val attachments: List<FolderItem>,
    val senderId: String,
    val senderName: String,
    val formattedTime: String?,
    val type: String,
    val isScheduledAsRead: Boolean,
    val isRead: Boolean,
    val boardId: String,
    val boardOwnerId: String,
    val boardEmoji: String,
    val boardTitle: String,
    val isBoardActive: Boolean,
    val showViewCount: Boolean,
    val viewCount: Int,
    val hasWriteAccess: Boolean,
    val messageReaction: MessageReactionPresentationModel?,
    val messageExpandMode: ExpandState,
    val menuItems: MutableList<BottomSheetMenuItem>
)
