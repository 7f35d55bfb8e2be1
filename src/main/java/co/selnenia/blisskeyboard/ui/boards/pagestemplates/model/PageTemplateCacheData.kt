/*
 * Two Long values describing cached template data: cache age and cached time.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

data class PageTemplateCacheData(
    val cacheAgeMillis: Long,
    val cachedTimeMillis: Long
)
