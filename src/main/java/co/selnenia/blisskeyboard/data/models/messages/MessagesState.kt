/*
 * Models a message load as idle, loading, a loaded message list, or an error carrying an optional
 * cause.
 */
package co.selnenia.blisskeyboard.data.models.messages

import java.util.ArrayList

sealed class MessagesState {
    data object Idle : MessagesState()
    data object Loading : MessagesState()
    data class Messages(val messages: ArrayList<MessageDataModel>) : MessagesState()
    data class Error(val message: String, val cause: Exception? = null) : MessagesState()
}
