/*
 * One page template; requiredFeature defaults to null, which isPremium treats as non-premium.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

data class PageTemplateItemModel(
    val id: String,
    val thumbnail: String?,
    val data: PagesTemplateItemData,
    val requiredFeature: String? = null
)
