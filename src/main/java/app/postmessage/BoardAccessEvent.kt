package app.postmessage

import app.util.parseBooleanOrDefault

/** Whether the post screen was opened from a board, as its post-message data says. */
class BoardAccessEvent(val fragment: PostMessageFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.postMessageData?.isFromBoard.parseBooleanOrDefault()
}
