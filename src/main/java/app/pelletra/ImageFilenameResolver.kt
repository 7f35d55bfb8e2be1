/*
 * Callback that resumes a suspended caller with a filename. For IMAGE content the filename is
 * joined onto the environment's image base URL with FileNameUtils.join; any other type gets it
 * unchanged.
 */
package app.pelletra

import app.util.FileNameUtils
import co.selnenia.blisskeyboard.data.models.content.ContentType
import kotlin.coroutines.Continuation

class ImageFilenameResolver(
    private val continuation: Continuation<String>,
    private val contentType: ContentType,
    private val editor: CalvoRiaRepositoryImpl,
) : Function1<String, Unit> {
    override fun invoke(filename: String) {
        continuation.resumeWith(Result.success(
            if (contentType == ContentType.IMAGE) {
                FileNameUtils.join(
                    editor.envResolver.imageBaseUrl,
                    filename
                )
            } else {
                filename
            }
        ))
    }

}
