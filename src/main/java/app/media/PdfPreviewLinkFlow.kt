package app.media

import state.ClipInfoState
import androidx.core.content.edit
import com.google.firebase.Firebase
import com.google.firebase.functions.functions
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.flow.FlowCollector

/** Fetches the URL of a preview image for a PDF and caches it in shared preferences */
class PdfPreviewLinkFlow(
    private val repository: MediaRepositoryImpl,
    private val url: String,
) {
    /**
     * Emits either a single cached Loaded, or Loading followed by Loaded or Failed.
     */
    suspend fun collect(collector: FlowCollector<ClipInfoState>) {
        // Check if URL is already cached, returning the cached URL if present
        val cacheKey = "pdf_preview_url_$url"
        val cachedUrl = repository.prefsRepository.getSharedPreferences().getString(cacheKey, null)
        if (cachedUrl != null) {
            collector.emit(ClipInfoState.Loaded(cachedUrl))
            return
        }

        collector.emit(ClipInfoState.Loading)

        // get pdf thumbnail from content-url-properties API
        val contentUrlQuery = runCatching {
            Firebase.functions
                .getHttpsCallable("getContentUrlProperties")
                .call(
                    mapOf(
                        "client" to "android-3.0.0",
                        "url" to url
                    )
                ).await()
        }

        contentUrlQuery
            .onSuccess {
                // The result is cast to a map outside runCatching, so a non-map result throws from
                // collect.
                @Suppress("UNCHECKED_CAST")
                val data = it.data as HashMap<String, Any>
                // image path is null when it is missing from data or not a string
                val imagePath = data["image"] as? String
                if (imagePath == null) {
                    collector.emit(ClipInfoState.Failed("Image filename is absent if content url properties"))
                    return@onSuccess
                } else {
                    repository.environmentRepository.ensureLoaded()
                    // construct a thumbnail URL with width and height in the path
                    val imagePathUrl =
                        "https://functions.example//thumbnails/500x500-fit/$imagePath"
                    // cache the URL for future use
                    repository.prefsRepository.getSharedPreferences().edit {
                        putString(cacheKey, imagePathUrl)
                    }
                    collector.emit(ClipInfoState.Loaded(imagePathUrl))
                }
            }.onFailure {
                collector.emit(ClipInfoState.Failed("Failed to get pdf thumbnail $it"))
            }
    }
}
