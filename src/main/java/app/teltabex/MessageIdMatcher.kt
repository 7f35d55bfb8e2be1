/*
 * Predicate that is true for a MessageData whose id equals mediaId.
 */
package app.teltabex

import app.firstboard.MessageData

class MessageIdMatcher(
    private val mediaId: String
) : (MessageData) -> Boolean {
    override fun invoke(messageData: MessageData): Boolean {
        return messageData.id == mediaId
    }
}
