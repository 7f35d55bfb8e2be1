/*
 * One loaded template category holding item models; its thumbnail may be null.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

data class PageTemplateCategory(
    val id: String,
    val nameFormatted: String,
    val thumbnail: String?,
    val templates: List<PageTemplateItemModel>
)
