/*
 * Unsplash attribution for a cover: photo id, optional color, author name and link, parcelable
 * with its Cover.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class UnsplashCover(
    val photoId: String,
    val color: String?,
    val authorName: String,
    val authorLink: String,
) : Parcelable
