/*
 * Message callback that ignores the message and always calls onDismiss with false.
 */
package app.mail.ui

import app.messages2.MessagePresentationModel

class DismissCallback2(val onDismiss : (Boolean) -> Unit) : (MessagePresentationModel) -> Unit {

    override fun invoke(msg : MessagePresentationModel) {
        onDismiss(false)
    }
}
