/*
 * One template category prepared for display, with templates as UI models.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

data class PageCategoryUiModel(
    val id: String,
    val name: String,
    val thumbnail: String?,
    val templates: List<PageTemplateUiModel>
)
