package co.selnenia.blisskeyboard.data.models.content

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

// Data class for cache

@Stable
@Keep
data class PageCacheData(
    val id: String?,
    val title: String?,
    val shortcut: String?,
    val thumbnail: String?
)
