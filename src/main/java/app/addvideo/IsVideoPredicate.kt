/*
 * A predicate that is true only when ContentTypeResolver.detectContentType classifies the given
 * text as ContentType.VIDEO.
 */
package app.addvideo

import app.video.ContentTypeResolver
import co.selnenia.blisskeyboard.data.models.content.ContentType

class IsVideoPredicate : Function1<String, Boolean> {
    override fun invoke(message: String): Boolean {
        return ContentTypeResolver.detectContentType(message) == ContentType.VIDEO
    }
}
