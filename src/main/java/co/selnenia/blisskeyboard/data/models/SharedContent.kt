/*
 * Pairs a content object with the id of its owner and a recipient.
 */
package co.selnenia.blisskeyboard.data.models

data class SharedContent(val ownerId: String, val recipient: String, val conent: ContentObject)
