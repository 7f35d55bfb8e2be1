/*
 * A URL callback that classifies the current text of selectedType. Unless it is VIDEO, it sets
 * isVideo to true; otherwise it launches Components.LoadVideoCoroutine in scope.
 */
package app.addvideo

import app.pages.PagesViewModel
import app.video.ContentTypeResolver
import app.view.bounds.ActionCallback
import co.selnenia.blisskeyboard.data.models.content.ContentType
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class VideoCheckLauncher(
    private val scope: CoroutineScope,
    private val selectedType: MutableState<String>,
    private val isVideo: MutableState<Boolean>,
    private val repository: ActionCallback,
    private val settings: PagesViewModel,
    private val loading: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val state = ContentTypeResolver.videoRegex

        // The check reads selectedType's current value, not url; url is only handed on to the load
        // coroutine.
        val contentType = ContentTypeResolver.detectContentType(
            message = selectedType.value
        )
        if (contentType != ContentType.VIDEO) {
            isVideo.value = true
        } else {
            // Reached only for VIDEO content. launch returns without waiting for the load to
            // finish.
            scope.launch(
                block = Components.LoadVideoCoroutine(url, repository, settings, selectedType, loading)
            )
        }
    }
}
