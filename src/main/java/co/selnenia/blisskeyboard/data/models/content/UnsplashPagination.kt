/*
 * Paging state for Unsplash results; total may be unknown, so it is nullable.
 */
package co.selnenia.blisskeyboard.data.models.content

import androidx.annotation.Keep

@Keep
data class UnsplashPagination(val current: Int = 1, val pageSize: Int = 0, val total: Int? = null, val totalPages: Int = 0)
