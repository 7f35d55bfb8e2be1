package app.addvideo

import app.pages.PagesViewModel
import app.video.ContentTypeResolver
import app.view.bounds.ActionCallback
import co.selnenia.blisskeyboard.data.models.content.ContentType
import ih.i_2
import nh.f_2
import W.w0_2

class VideoCheckLauncher(
    private val scope: f_2,
    private val selectedType: w0_2<String>,
    private val isVideo: w0_2<Boolean>,
    private val repository: ActionCallback,
    private val settings: PagesViewModel,
    private val loading: w0_2<Boolean>
) : Function1<String, Unit> {
    /**
     * The `url` argument is not used for type detection. It is only handed to the load coroutine.
     */
    override fun invoke(url: String) {
        val state = ContentTypeResolver.videoRegex

        // The type is detected from `selectedType`'s current value.
        val contentType = ContentTypeResolver.detectContentType(
            message = selectedType.value
        )
        if (contentType != ContentType.VIDEO) {
            isVideo.value = true
        } else {
            // Loading starts only when that value resolves to VIDEO.
            i_2.b(
                scope,
                null,
                Components.LoadVideoCoroutine(url, repository, settings, selectedType, loading),
                3
            )
        }
    }
}
