/*
 * Parcelable cover image: URL, vertical offset and optional Unsplash attribution.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Cover(
    val url: String,

    val offsetY: Float = DEFAULT_OFFSET,

    val unsplash: UnsplashCover? = null
) : Parcelable {
    companion object {
        const val DEFAULT_OFFSET = 0.5f
        private val UNSPLASH_HOSTS = listOf("images.unsplash.com", "plus.unsplash.com")

        /**
         * Substring match anywhere in the URL, so a path or query containing either host also
         * counts.
         */
        fun isUnsplashUrl(url: String): Boolean = UNSPLASH_HOSTS.any(url::contains)
    }
}
