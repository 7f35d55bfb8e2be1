/*
 * Converts a MessagePresentationModel into a PostMessageBoardInfo that keeps only attachments
 * filed in a folder.
 */
package app.messages2

import app.postmessage.PostMessageBoardInfo

fun MessagePresentationModel.withFolderAttachments(): PostMessageBoardInfo {
    // Attachments with a null or empty parentFolderId are dropped, and the other fields pass
    // through by position.
    return PostMessageBoardInfo(
        boardOwnerId,
        boardId,
        boardEmoji,
        boardTitle,
        senderName,
        messageId,
        messageTitle,
        messageText,
        attachments.filter { !it.parentFolderId.isNullOrEmpty() },
    )
}
