/*
 * Trims the title and text of the message's properties in place and returns the same instance, and
 * null properties stay null.
 */
package co.selnenia.blisskeyboard.data.models.updates

fun UpdateMessage.trim(): UpdateMessage {
    this.properties =  this.properties?.copy(
        title = this.properties?.title?.trim(),
        text = this.properties?.text?.trim()
    )
    return this
}
