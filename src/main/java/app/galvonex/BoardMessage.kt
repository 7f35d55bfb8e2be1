/*
 * Defines a closed set of parcelable board messages: three carry a message id, two of them with a
 * show-in-board flag, and one object stands for the board.
 */
package app.galvonex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BoardMessage : Parcelable {
    @Parcelize
    data class Message(
        val messageId: String,
        val allowShowInBoard: Boolean
    ) : BoardMessage

    @Parcelize
    data class MessageFeed(
        val messageId: String,
        val allowShowInBoard: Boolean
    ) : BoardMessage

    @Parcelize
    data class MessageShowInBoard(
        val messageId: String
    ) : BoardMessage

    @Parcelize
    data object Board : BoardMessage
}
