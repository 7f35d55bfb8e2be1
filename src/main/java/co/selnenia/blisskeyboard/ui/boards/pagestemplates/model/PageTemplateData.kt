/*
 * Groups one language's template categories together with their cache timing data.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

data class PageTemplateData(
    val language: String,
    val cacheSaveData: PageTemplateCacheData,
    val categories: List<PageTemplateCategory>
)
