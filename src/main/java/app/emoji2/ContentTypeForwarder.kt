/*
 * Exposes a ContentTypeFilter as a (ContentType) -> Boolean function by forwarding to matches.
 */
package app.emoji2

import co.selnenia.blisskeyboard.data.models.content.ContentType

class ContentTypeForwarder(
    val delegate: ContentTypeFilter
) : (ContentType) -> Boolean {
    override fun invoke(contentType: ContentType) =
        delegate.matches(contentType)
}
