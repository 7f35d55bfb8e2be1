/*
 * Opens the post-message screen from a fragment result, reading board owner, id, emoji and title
 * from the bundle and using the user's phone number as sender name.
 */
package app.messages

import android.os.Bundle
import app.postmessage.PostMessageBoardInfo

class BoardOpenResultHandler(private val fragment: MessagesFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
        // A key missing from the bundle gives a null field here, and isFromBoard is always false
        // on this path.
        fragment.router.showPostMessage(
            PostMessageBoardInfo(
                boardOwnerId = result.getString("board_owners_id_key"),
                boardId = result.getString("board_id_key"),
                boardEmoji = result.getString("board_emoji_key"),
                boardTitle = result.getString("board_title_key"),
                senderName = fragment.viewModel.userRepository.getPhoneNumber(),
                isFromBoard = false
            )
        )
    }
}
